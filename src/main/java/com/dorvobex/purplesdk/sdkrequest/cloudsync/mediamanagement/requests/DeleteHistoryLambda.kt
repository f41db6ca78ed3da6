/*
 * Deletes one content item's history on the cloud, but only when cloud sync is on. It looks up the
 * local history id by playlist uid and content uid, then sends the delete to that id's history
 * item URL, and DeleteHistoryCallback handles the reply.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkexts.historyItemUrl
import app.config.MediaCloudConfig

class DeleteHistoryLambda(
    private val request: PMediaMCloudPlaylistRequest,
    private val item: MediaCloudConfig
) :
    (String, Long) -> Unit {
    override fun invoke(baseUrl: String, contentUid: Long) {
        if (PurpleSDK.isCloudSyncOn()) {
            val historyId = request.psDatabase.contentHistoryDao().getHistoryId(
                request.psData.playlist.uid,
                contentUid
            )
            // If no local history id is found, nothing is sent and the missing-params error is
            // shown.
            historyId?.let { historyId ->
                request.psMediaManagementCloudApiRepository
                    .deleteHistory(
                        baseUrl.historyItemUrl(historyId),
                        DeleteHistoryCallback(request, item)
                    )
            } ?: request.showErrorDoNotForgetRequiredParams()
        } else {
            request.showErrorCloudSyncNotEnable()
        }
    }
}
