/*
 * Room entity in which each row links a genre name to a connection, a profile, a content item and
 * a stream type.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, inserting a row whose uid is 0 makes SQLite assign a new key, and no other
 * column is declared unique, so identical entries can repeat.
 */
@Entity(tableName = "MyGenreModel")
data class MyGenreModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    @ColumnInfo(name = "connectionId")
    var connectionId: Long = 0,
    @ColumnInfo(name = "profileId")
    var profileId: String? = null,
    @ColumnInfo(name = "genreName")
    var genreName: String? = null,
    @ColumnInfo(name = "contentId")
    var contentId: String? = null,
    @ColumnInfo(name = "streamType")
    var streamType: String? = null,

    )
