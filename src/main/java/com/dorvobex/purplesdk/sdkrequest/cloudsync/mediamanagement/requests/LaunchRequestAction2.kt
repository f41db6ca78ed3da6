/*
 * Launches ClearLocalFavouritesJob on the request's database scope and returns without waiting for
 * it to finish.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import kotlinx.coroutines.launch

internal class LaunchRequestAction2(
    private val request: PMediaMCloudPlaylistRequest
) : () -> Unit {
    override operator fun invoke() {
        request.dbScope.launch {
            ClearLocalFavouritesJob(request).invoke()
        }
    }
}
