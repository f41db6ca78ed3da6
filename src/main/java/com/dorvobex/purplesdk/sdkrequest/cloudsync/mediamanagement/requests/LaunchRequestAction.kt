/*
 * Adapts RemoveFavouriteJob to a no-argument action: invoking it starts the job on the request's
 * database scope with the stored base URL and profile, and null as the last argument.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import kotlinx.coroutines.launch
import app.config.MediaCloudConfig

class LaunchRequestAction(
    private val request: PMediaMCloudPlaylistRequest,
    private val baseUrl: String,
    private val profile: MediaCloudConfig
) : () -> Unit {
    override fun invoke() {
        request.dbScope.launch {
            RemoveFavouriteJob(
                request,
                baseUrl,
                profile,
                null
            ).invoke()
        }
    }
}
