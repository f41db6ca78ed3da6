/*
 * Holds one catch-up programme as a mutable record of connection, programme and channel details,
 * with start and end kept both as strings and as Long timestamps.
 */
package com.dorvobex.purplesdk.sdkmodels

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; the Long and
 * Int fields start at zero.
 */
data class CatchupShowModel(
    var connectionId: Long=0,
    var id: String?=null,
    var epg_id: String?=null,
    var programTitle: String?=null,
    var lang: String?=null,
    var start: String?=null,
    var end: String?=null,
    var description: String?=null,
    var channel_id: String?=null,
    var channel_name: String?=null,
    var channel_icon: String?=null,
    var start_timestamp: Long=0,
    var stop_timestamp: Long=0,
    var stream_id: String?=null,
    var now_playing: Int = 0,
    var has_archive: Int = 0,
    var tv_archive_id: String?=null
): BaseModel()
