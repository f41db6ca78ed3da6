package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A programme scheduled for recording on one connection.
 */
@Entity(tableName = "RecordingScheduleModel")
data class RecordingScheduleModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Int = 0,
    @ColumnInfo(name = "connection_id")
    var connectionId: Long = 0,
    var showName: String? = null,
    var channelName: String? = null,
    var startTime: Long = 0,
    var endTime: Long = 0,
    var status: String? = null,
    var url: String? = null,
    var pkgname: String? = null,
    var recordpath: String? = null,
    var servicenumber: String? = null,
    var profileId: String? = null,
    var profileUId: Long = 0,
)
