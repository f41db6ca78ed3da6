/*
 * Adds favourites in bulk: with a profile id it hands the request to AddBulkFavouriteAction,
 * otherwise it starts SetBulkFavouriteCoroutine on the database scope.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.BulkFavouriteRequest
import app.config.MediaCloudConfig
import kotlinx.coroutines.launch

internal class BulkFavouriteAction(
    private val playlistRequest: PMediaMCloudPlaylistRequest,
    private val mediaItem: MediaCloudConfig
) : (String, BulkFavouriteRequest) -> Any {
    override fun invoke(baseUrl: String, bulkFavourite: BulkFavouriteRequest): Any {
        val profileId = mediaItem.profileId
        val addBulkFavourite = AddBulkFavouriteAction(
            playlistRequest = playlistRequest,
            baseUrl = baseUrl,
            bulkFavourite = bulkFavourite,
        )
        // The result is either the add call's value or the launched Job. The coroutine also runs
        // if that call returns null, not only when profileId is null.
        return profileId?.let { addBulkFavourite.invoke(it) }
            ?: playlistRequest.dbScope.launch {
                SetBulkFavouriteCoroutine(playlistRequest).invoke()
            }
    }
}
