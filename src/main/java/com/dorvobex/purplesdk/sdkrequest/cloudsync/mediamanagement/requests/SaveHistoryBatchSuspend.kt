/*
 * Stores a batch of cloud history for a profile. It first calls saveWithTransaction for the
 * playlist uid and profile, then maps each response to content history stamped with the playlist's
 * ids and saves the list.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.HistoryAPIResponseModel
import app.config.MediaCloudConfig
import mapper.toContentHistory

suspend fun SaveHistoryBatchSuspend(
    request: PMediaMCloudPlaylistRequest,
    item: MediaCloudConfig,
    modelList: List<HistoryAPIResponseModel>
) {
    // A null profilePrimaryKey throws here, before anything is stored.
    request.contentHistoryRepository.saveWithTransaction(
        request.psData.playlist.uid,
        item.profileId,
        item.profilePrimaryKey!!
    )
    val list = modelList.map {
        it.toContentHistory().apply {
            connectionId = request.psData.playlist.uid
            playlistId = request.psData.playlist.playlistId
        }
    }
    request.contentHistoryRepository.saveHistoryList(list, request.psData.playlist.playlistId)
    // Success is announced only after both repository calls return.
    launchOnMain(NotifyAddSuccess(request))
}
