/*
 * Marks a favourite locally by passing it to the request with the flag set to true.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.MediaCloudConfig
import kotlinx.coroutines.CoroutineScope

class LocalFavouriteJob(
    private val request: PMediaMCloudPlaylistRequest,
    private val favourite: MediaCloudConfig
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        request.setLocalFavourite(favourite, true)
    }
}
