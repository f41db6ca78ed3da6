/*
 * Declares a Room table of content history rows, each tying a content item, its URL, image, season
 * and episode to a connection and a profile, along with playback state held in skipTime and
 * progress.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving uid at 0 lets Room assign the key on insert, and lastWatchTime defaults to the moment
 * the object is built, not when it is stored.
 */
@Entity(tableName = "ContentHistoryModel")
data class ContentHistoryModel(
    @PrimaryKey(autoGenerate = true) var uid: Long = 0,
    @ColumnInfo(name = "connectionId") var connectionId: Long = 0,
    @ColumnInfo(name = "profileId") var profileId: String? = null,
    @ColumnInfo(name = "playlistId") var playlistId: String? = null,
    @ColumnInfo(name = "contentId") var contentId: String? = null,
    @ColumnInfo(name = "contentType") var contentType: String? = null,
    @ColumnInfo(name = "contentUrl") var contentUrl: String? = null,
    @ColumnInfo(name = "skipTime") var skipTime: String? = null,
    @ColumnInfo(name = "progress") var progress: Int? = 0,
    @ColumnInfo(name = "timeStampAt") var timeStampAt: String? = null,
    @ColumnInfo(name = "historyId") var historyId: String? = null,
    @ColumnInfo(name = "season") var season: String? = null,
    @ColumnInfo(name = "episode") var episode: String? = null,
    @ColumnInfo(name = "contentImageUrl") var contentImageUrl: String? = null,
    @ColumnInfo(name = "lastWatchTime") var lastWatchTime: Long? = System.currentTimeMillis(),
    @ColumnInfo(name = "profileUId") var profileUId: Long = 0L,
)
