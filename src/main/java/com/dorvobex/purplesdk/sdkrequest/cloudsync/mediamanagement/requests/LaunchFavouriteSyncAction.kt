/*
 * Starts favourite sync without blocking: invoke launches CategoryContentLoader on the request's
 * dbScope and returns at once, and the loader reports to the given callback.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import common.PieceDataCallback
import kotlinx.coroutines.launch

internal class LaunchFavouriteSyncAction(
    private val request: PMediaMCloudPlaylistRequest,
    private val callback: PieceDataCallback
) : () -> Unit {
    override operator fun invoke() {
        request.dbScope.launch {
            CategoryContentLoader(
                request = request,
                callback = callback
            )()
        }
    }
}
