/*
 * Sends an add-favourite call through the request's cloud API repository when invoked.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkexts.favoritesUrl

internal class AddFavouriteCoroutine(
    private val request: PMediaMCloudPlaylistRequest,
    private val url: String?,
    private val params: Map<String, *>
) {
    /**
     * favoritesUrl derives the endpoint from url, params pass through unchanged, and the
     * repository result is returned as Any.
     */
    suspend operator fun invoke(): Any {
        return request.pSMediaManagementCloudApiRepository.addFavourite(
            favoritesUrl(url),
            params
        )
    }
}
