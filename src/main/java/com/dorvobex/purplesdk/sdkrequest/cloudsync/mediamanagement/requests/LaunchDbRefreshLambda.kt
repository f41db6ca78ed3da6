/*
 * Zero-argument callback that launches a playlist sync for one pending entry on the request's
 * database scope and returns without waiting.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.PendingSyncEntry

import kotlinx.coroutines.launch

internal class LaunchDbRefreshLambda(
    private val request: PMediaMCloudPlaylistRequest,
    private val entry: PendingSyncEntry
) : Function0<Unit> {
    override operator fun invoke() {
        request.dbScope.launch {
            SyncPlaylistSuspend(
                request, entry, null
            ).invoke()
        }
    }
}
