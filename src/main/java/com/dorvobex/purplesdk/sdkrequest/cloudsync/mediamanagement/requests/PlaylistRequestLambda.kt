/*
 * Asks the cloud to set up a default profile for a playlist. The body carries playlist_id, plus
 * deviceId only when the config has one, and CreateDefaultProfileCallback gets the playlist id.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkexts.defaultProfileUrl
import app.config.MediaCloudConfig

internal class PlaylistRequestLambda(
    private val request: PMediaMCloudLoginRequest,
    private val config: MediaCloudConfig
) : (String, String) -> Unit {

    override operator fun invoke(baseUrl: String, playlistId: String) {
        val params: HashMap<String, Any> = hashMapOf(
            "playlist_id" to playlistId
        )
            .apply {
                // The map's value type is Any, which excludes null, so a missing device id leaves
                // the key out entirely.
                config.deviceId?.let {
                    put("deviceId", it)
                }
            }
        request.psMediaManagementCloudApiRepository.syncProfileDetailsLoginFetch(
            url = defaultProfileUrl(baseUrl),
            params = params,
            callback = CreateDefaultProfileCallback(request, config, playlistId)
        )
    }
}
