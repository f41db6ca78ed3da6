/*
 * Room entity storing one failure record with its URL, message texts, extra data and a timestamp
 * taken when the object is constructed, not when it is inserted.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index allows only one row per connectionId and streamType pair.
 */
@Entity(indices = [Index(value = ["connectionId", "streamType"], unique = true)])
data class DownloadingFailureLogModel (
    @PrimaryKey(autoGenerate = true) var uid: Int = 0,
    var connectionId: Long = 0,
    var streamType: String?=null,
    var url: String?=null,
    var errorMessage: String?=null,
    @ColumnInfo(name = "userMessage") val userMessage: String? = null,
    var timestamp: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "extraData") val extraData: String? = null

    )
