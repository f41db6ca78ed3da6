/*
 * Room entity for one row of table RatioInfoModel, storing a ratio string keyed by connection,
 * stream type, stream id and player type.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, Room treats the default uid of 0 as unset and assigns a new key on insert.
 */
@Entity(tableName = "RatioInfoModel")
data class RatioInfoModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    @ColumnInfo(name = "connectionId")
    var connectionId: Long = 0,
    @ColumnInfo(name = "streamType")
    var streamType: String? = null,
    @ColumnInfo(name = "streamId")
    var streamId: String? = null,
    @ColumnInfo(name = "ratio")
    var ratio: String? = null,
    @ColumnInfo(name = "playerType")
    var playerType: String? = null,
)
