/*
 * Saves cloud series episode history for the builder's source and hands the saved list to the
 * success listener on the main thread; unlike fetchAllHistoryUpdateList, it removes nothing first.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.HistoryAPIResponseModel
import com.dorvobex.purplesdk.sdkutils.HistoryBuilder
import sd.toContentHistoryModel

suspend fun PMediaMCloudPlaylistRequest.fetchHistorySeriesEpisodeUpdateList(
    cloudList: List<HistoryAPIResponseModel>,
    builder: HistoryBuilder,
) {
    // The mapped list is kept so the same stamped records reach both storage and the listener.
    val cloudEpisodeList = cloudList.map { it.toContentHistoryModel().apply {
        connectionId = psData.info.uid
        playlistId = psData.info.playlistId
    } }

    contentHistoryRepository.saveHistory(cloudEpisodeList, playlistId = psData.info.playlistId, hisType = builder.sourceId, connectionId = psData.info.uid)

    launchOnMain {
        //Totally success
        hSuccessListener?.invoke(200, cloudEpisodeList)
    }
}
