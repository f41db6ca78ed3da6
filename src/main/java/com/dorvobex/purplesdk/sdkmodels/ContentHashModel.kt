/*
 * Carries content hashes per category and per bouquet grouping, with last-update markers and the
 * server's current time, all held as strings.
 */
package com.dorvobex.purplesdk.sdkmodels

/**
 * Every property has a default value, so the class can be built with no arguments or with only
 * some of them named.
 */
data class ContentHashModel(
    val bouquets_key: String = "",
    val bouquets_lives_hash: String = "",
    val bouquets_movies_hash: String = "",
    val bouquets_radios_hash: String = "",
    val bouquets_series_hash: String = "",
    val lives_hash: String = "",
    val lives_last_updated_at: String = "",
    val movies_hash: String = "",
    val movies_last_updated_at: String = "",
    val epg_hash: String = "",
    val epg_last_start_time: String = "",
    val radios_hash: String = "",
    val radios_last_updated_at: String = "",
    val series_hash: String = "",
    val series_last_updated_at: String = "",
    val server_time_now: String = ""
)
