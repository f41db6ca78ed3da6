/*
 * Holds one watch-history record: which content was watched, where to stream it, how far playback
 * got and when, and which profile it belongs to.
 */
package com.dorvobex.purplesdk.sdkmodels

import com.dorvobex.purplesdk.sdknums.PSContentType

/**
 * Only contentType and profileUId lack defaults, so every construction must supply both.
 */
data class UpdateHistory(
    var contentType: PSContentType,
    var contentId: String? = null,
    var contentUrl: String = "",
    var skipTime: String? = null,
    var progress:Int? = 0,
    var season: String? = null,
    var episode: String? = null,
    var contentImageUrl: String? = null,
    var lastWatchTime: Long? = 0L,
    var historyId: String? = null,
    var profileId: String? = null,
    var profileUId: Long,
)
