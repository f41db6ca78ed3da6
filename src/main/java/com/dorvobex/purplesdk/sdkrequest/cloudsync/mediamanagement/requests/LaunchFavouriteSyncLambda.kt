/*
 * Zero-argument callback that launches CategoryContentSaveCoroutine for a pending entry and its
 * content list on the database scope, returning before the save finishes.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.PendingSyncEntry

import kotlinx.coroutines.launch

internal class LaunchFavouriteSyncLambda(
    private val request: PMediaMCloudPlaylistRequest,
    private val list: List<Any>,
    private val entry: PendingSyncEntry,
) : Function0<Unit> {
    override operator fun invoke() {
        request.dbScope.launch {
            CategoryContentSaveCoroutine(request, entry, list).invoke()
        }
    }
}
