/*
 * Maps one Room table row that ties content, identified by content_id and content_type, to a
 * category and a profile through text ids and numeric uids.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "CategoryContentModel")
data class CategoryContentModel(
    @PrimaryKey(autoGenerate = true) var uid: Long = 0,
    @ColumnInfo(name = "connectionId") var connectionId: Long = 0,
    @ColumnInfo(name = "_id") var _id: String?,
    @ColumnInfo(name = "category_id") val category_id: String? = null,
    @ColumnInfo(name = "content_id") val content_id: String,
    @ColumnInfo(name = "content_type") val content_type: String,
    @ColumnInfo(name = "content_url") val content_url: String? = null,
    @ColumnInfo(name = "episode") var episode: Int? = null,
    @ColumnInfo(name = "season") var season: Int? = null,
    @ColumnInfo(name = "profile_id") val profile_id: String?,
    @ColumnInfo(name = "imdb") val imdb: String? = null,
    @ColumnInfo(name = "tmdb") val tmdb: String? = null,
    @ColumnInfo(name = "profileUId") var profileUId: Long = 0,
    @ColumnInfo(name = "categoryUId") var categoryUId: Long = 0,
)
