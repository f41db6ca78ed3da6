/*
 * Room entity holding one stored account and server-info record, tied to a parent
 * ConnectionInfoModel row through connectionId. Every column except dnsId is a nullable String, so
 * numeric-looking values such as ports or timestamps are kept as text.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting a ConnectionInfoModel row removes every row here whose connectionId equals its uid.
 * Inserting a non-null connectionId with no matching parent violates the constraint, while a null
 * connectionId is not checked by SQLite.
 */
@Entity(
    tableName = "XstreamUserInfoModel",
    foreignKeys = [
        ForeignKey(
            entity = ConnectionInfoModel::class,
            parentColumns = ["uid"],
            childColumns = ["connectionId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * Leaving uid null lets Room generate the key on insert. dnsId is non-null and defaults to -1 when
 * not set.
 */
data class XstreamUserInfoModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Int ?= null,
    @ColumnInfo(name = "connectionId")
    var connectionId: Long ?= null,
    @ColumnInfo(name = "username")
    var username: String ?= null,
    @ColumnInfo(name = "password")
    var password: String ?= null,
    @ColumnInfo(name = "account_status")
    var account_status: String ?= null,
    @ColumnInfo(name = "expiry_date")
    var expiry_date: String ?= null,
    @ColumnInfo(name = "set_is_trial")
    var set_is_trial: String ?= null,
    @ColumnInfo(name = "active_connection")
    var active_connection: String ?= null,
    @ColumnInfo(name = "created_at")
    var created_at: String ?= null,
    @ColumnInfo(name = "max_connection")
    var max_connection: String ?= null,
    @ColumnInfo(name = "timezone")
    var timezone: String ?= null,
    @ColumnInfo(name = "port")
    var port: String ?= null,
    @ColumnInfo(name = "https_port")
    var https_port: String ?= null,
    @ColumnInfo(name = "server_protocol")
    var server_protocol: String ?= null,
    @ColumnInfo(name = "rtmp_port")
    var rtmp_port: String ?= null,
    @ColumnInfo(name = "timestamp_now")
    var timestamp_now: String ?= null,
    @ColumnInfo(name = "time_now")
    var time_now: String ?= null,
    @ColumnInfo(name = "url")
    var url: String ?= null,

    @ColumnInfo(name = "dnsId")
    var dnsId : Int = -1
)
