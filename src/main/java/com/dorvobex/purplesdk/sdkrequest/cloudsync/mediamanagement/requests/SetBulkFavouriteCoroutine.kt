/*
 * Calls setBulkLocalFavourite with an empty list and does nothing else.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

internal suspend fun PMediaMCloudPlaylistRequest.setBulkFavouriteCoroutine() {
    setBulkLocalFavourite(emptyList())
}
