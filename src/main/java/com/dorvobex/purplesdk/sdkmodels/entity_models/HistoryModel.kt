/*
 * Defines the Room table of watch-history rows, each linked to a connection row through
 * connectionId. Lengths, positions and watch times are stored as nullable strings, so any parsing
 * or arithmetic on them happens outside this entity.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * Deleting a ConnectionInfoModel row also deletes every history row whose connectionId equals its
 * uid, and inserting a row whose connectionId matches no uid fails the foreign-key check.
 */
@Entity(
    tableName = "HistoryModel", foreignKeys = [ForeignKey(
        entity = ConnectionInfoModel::class,
        parentColumns = arrayOf("uid"),
        childColumns = arrayOf("connectionId"),
        onDelete = ForeignKey.CASCADE
    )]
)
data class HistoryModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    @ColumnInfo("connectionId")
    var connectionId: Long = 0,
    @ColumnInfo("stream_type")
    var stream_type: PSStreamType = PSStreamType.DEFAULT,
    @ColumnInfo("stream_id")
    var stream_id: String? = null,
    @ColumnInfo("series_id")
    var series_id: String? = null,
    @ColumnInfo("play_name")
    var play_name: String? = null,
    @ColumnInfo("first_watch_at")
    var first_watch_at: String? = null,
    @ColumnInfo("last_watch_at")
    var last_watch_at: String? = null,
    @ColumnInfo("total_length")
    var total_length: String? = null,
    @ColumnInfo("current_length")
    var current_length: String? = null,
    @ColumnInfo("playing_url")
    var playing_url: String? = null,
    @ColumnInfo("player_type")
    var player_type: String? = null,
    @ColumnInfo("category_id")
    var categoryId: String? = null,
)
