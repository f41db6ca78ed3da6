/*
 * Clears the local favourites by handing an empty list to the request's bulk local-favourite
 * setter.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

internal class ClearLocalFavouritesJob(
    private val request: PMediaMCloudPlaylistRequest
) {
    suspend operator fun invoke() {
        val list = listOf<CollectionItemsModel>()
        request.setBulkLocalFavourite(list)
    }
}
