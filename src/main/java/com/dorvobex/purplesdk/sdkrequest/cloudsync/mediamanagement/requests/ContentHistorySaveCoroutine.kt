/*
 * Maps history API models to ContentHistoryModel entities and stamps each with the current
 * playlist's uid and id. It then saves them and passes the list to the callbacks on the main
 * thread.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.HistoryAPIResponseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel
import mappers.toContentHistory
import app.config.MediaCloudConfig

suspend fun ContentHistorySaveCoroutine(
    request: PMediaMCloudPlaylistRequest,
    profile: MediaCloudConfig,
    historyModels: List<HistoryAPIResponseModel>
) {
    val searchResponseList = mutableListOf<ContentHistoryModel>()
    historyModels.forEach {
        it.toContentHistory().let { contentHistory ->
            contentHistory.connectionId = request.psData.playlistModel.uid
            contentHistory.playlistId = request.psData.playlistModel.playlistId
            searchResponseList.add(contentHistory)
        }
    }
    // The callback is only posted after save returns, so listeners are not notified of entries the
    // save step has not yet handled.
    request.contentHistoryRepository.save(
        searchResponseList, request.psData.playlistModel.playlistId
    )

    launchOnMain {
        request.callBacks?.notifyPlaylistsLoaded(searchResponseList)
    }
}
