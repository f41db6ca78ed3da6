/*
 * Loads the episode history for one series of one profile, but only when PurpleSDK reports cloud
 * sync as on. Otherwise it calls showErrorCloudSyncNotEnable and sends nothing. When sync is on,
 * the URL is built from baseUrl, and ResponseCollectorTask runs in the repository scope with
 * FetchHistorySeriesEpisodeCallback.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkexts.seriesEpisodesHistoryUrl
import app.config.MediaCloudConfig
import kotlinx.coroutines.launch
import remote.ResponseCollectorTask

class FetchSeriesHistoryAction(
    private val playlistRequest: PMediaMCloudPlaylistRequest,
    private val callback: MediaCloudConfig,
) : Function3<String, String, String, Unit> {

    override fun invoke(
        baseUrl: String,
        profileId: String,
        seriesId: String
    ) {

        // The check runs on every call, so a change to the sync setting applies from the next
        // invoke.
        if (PurpleSDK.isCloudSyncOn()) {

            val repo = playlistRequest.psMediaManagementCloudApiRepository

            val url = baseUrl.seriesEpisodesHistoryUrl(profileId, seriesId, "series")
            val callbackSeriesEpisodes = FetchHistorySeriesEpisodeCallback(
                playlistRequest,
                callback
            )

            repo.scope.launch {
                ResponseCollectorTask(repo, url, callbackSeriesEpisodes).run()
            }

        } else {
            playlistRequest.showErrorCloudSyncNotEnable()
        }
    }
}
