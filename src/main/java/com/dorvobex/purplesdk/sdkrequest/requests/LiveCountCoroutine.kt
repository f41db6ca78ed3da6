/*
 * Counts the content stored for the active playlist and delivers the total on the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain

// Sums the live, movie and series counts of the active playlist.
internal suspend fun liveCountCoroutine(
    request: PSDbRequest,
    successCallback: (Any) -> Unit
) {
    val liveCount = request.psDatabase.channelContract().getLiveStreams(request.psData.playlistInfo.uid)
    val movieCount = request.psDatabase.vodDao().countVodsForConnection(request.psData.playlistInfo.uid)
    val seriesCountData = request.psDatabase.seriesDao()
        .getSeriesCountData(request.psData.playlistInfo.uid)

    // All three queries use the same playlistInfo uid, and the sum reaches the callback typed as
    // Any.
    val totalCount = liveCount + movieCount + seriesCountData
    launchOnMain {
        successCallback(totalCount)
    }
}
