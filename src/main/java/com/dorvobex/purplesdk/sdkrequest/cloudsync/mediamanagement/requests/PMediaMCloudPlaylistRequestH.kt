/*
 * Syncs one source's cloud history into local storage in a fixed order: stale rows are removed
 * first, then the mapped cloud records are saved, then the success listener runs on the main
 * thread.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.HistoryAPIResponseModel
import com.dorvobex.purplesdk.sdkutils.HistoryBuilder
import sd.toContentHistoryModel

suspend fun PMediaMCloudPlaylistRequest.fetchAllHistoryUpdateList(
    builder: HistoryBuilder,
    cloudList: List<HistoryAPIResponseModel>,
) {

        // builder.position must be non-null, or this throws before anything is removed or saved.
        contentHistoryRepository.removeStaleHistory(psData.info.uid, builder.sourceId, builder.position!!)

    contentHistoryRepository.saveHistory(
        cloudList.map { it.toContentHistoryModel().apply {
            connectionId = psData.info.uid
            playlistId = psData.info.playlistId
        } },
        playlistId = psData.info.playlistId,
        hisType = builder.sourceId,
        connectionId = psData.info.uid
    )

    launchOnMain {
        //Totally success
        hSuccessListener?.invoke(200, "")
    }
}
