/*
 * Removes a favourite from local storage by delegating to the request's removeLocalFavourite with
 * config.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.MediaCloudConfig

internal class RemoveFavouriteCoroutine(
    private val request: PMediaMCloudPlaylistRequest,
    private val config: MediaCloudConfig
) {
    suspend operator fun invoke() {
        request.removeLocalFavourite(config, "")
    }
}
