/*
 * Defines a Room table row for one favourited media item, holding its content, episode, season and
 * external ids as nullable text, plus a numeric profile key.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room maps each property to a column; since _id is the primary key, two rows cannot share one
 * _id, and profileUId is 0 unless set.
 */
@Entity(tableName = "CloudMediaFavouriteModel")
data class CloudMediaFavouriteModel(

    @PrimaryKey
    var _id: String = "",

    @ColumnInfo(name = "content_id")
    var content_id: String? = null,

    @ColumnInfo(name = "content_type")
    var content_type: String? = null,

    @ColumnInfo(name = "content_url")
    var content_url: String? = null,

    @ColumnInfo(name = "episode")
    var episode: String? = null,

    @ColumnInfo(name = "favorite_id")
    var favorite_id: String? = null,

    @ColumnInfo(name = "imdb")
    var imdb: String? = null,

    @ColumnInfo(name = "profile_id")
    var profile_id: String? = null,

    @ColumnInfo(name = "season")
    var season: String? = null,

    @ColumnInfo(name = "tmdb")
    var tmdb: String? = null,

    @ColumnInfo(name = "profileUId")
    var profileUId: Long = 0L,

)
