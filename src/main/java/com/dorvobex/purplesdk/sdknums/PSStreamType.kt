/*
 * Gives each stream kind six fixed string labels: a short name, category, stream and info request
 * names, plus osName and tmdbName values.
 */
package com.dorvobex.purplesdk.sdknums

//region Stream Type
enum class PSStreamType(val nm: String, val category: String, val stream: String, val info: String, val osName: String, val tmdbName: String) {
    DEFAULT("", "", "", "", "", ""),
    LIVE("live", "get_live_categories", "get_live_streams", "get_live_info", "live", ""),
    VOD("movie", "get_vod_categories", "get_vod_streams", "get_vod_info", "vod", "movie"),
    SERIES("series", "get_series_categories", "get_series", "get_series_info", "series", "tv"),
    /**
     * CATCHUP sets only info among the request names, leaving category and stream empty.
     */
    CATCHUP("catchup", "", "", "get_simple_data_table", "catchup", ""),
    M3U("m3u", "", "", "", "m3u", ""),
    EPG("epg", "", "", "", "", ""),
    _247("247", "", "", "", "", ""),
}
