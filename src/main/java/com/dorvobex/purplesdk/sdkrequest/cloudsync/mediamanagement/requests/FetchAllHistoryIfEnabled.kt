/*
 * Requests a profile's full watch history from the cloud, but only when cloud sync is on.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkexts.historyForProfileUrl
import app.config.MediaCloudConfig

internal class FetchAllHistoryIfEnabled(
    private val playlistRequest: PMediaMCloudPlaylistRequest,
    private val mediaItem: MediaCloudConfig
) : (String, String) -> Unit {
    override fun invoke(baseUrl: String, profileId: String) {
        // The sync flag is read on every call, so turning sync off stops later fetches without
        // rebuilding this object.
        if (PurpleSDK.isCloudSyncOn()) {
            playlistRequest.psMediaManagementCloudApiRepository.getAllHistory(
                baseUrl.historyForProfileUrl(profileId),
                FetchAllHistoryCallback(playlistRequest, mediaItem)
            )
        } else {
            // No request is made on this path. Only the error is shown.
            playlistRequest.showErrorCloudSyncNotEnable()
        }
    }
}
