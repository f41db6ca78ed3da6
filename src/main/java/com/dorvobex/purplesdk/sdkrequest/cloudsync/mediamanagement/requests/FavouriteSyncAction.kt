/*
 * A no-argument callable that, when invoked, launches SaveFavouriteLocallyAction on the request's
 * dbScope for the category, passing false.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.MediaCloudConfig

import kotlinx.coroutines.launch

class FavouriteSyncAction(
    private val request: PMediaMCloudPlaylistRequest,
    private val category: MediaCloudConfig,
) : () -> Unit {
    override fun invoke() {
        request.dbScope.launch(block = SaveFavouriteLocallyAction(request, category, false))
    }
}
