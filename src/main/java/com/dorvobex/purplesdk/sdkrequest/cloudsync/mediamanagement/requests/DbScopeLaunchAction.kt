/*
 * Wraps a pending sync entry, which may be null, in a no-argument action. When invoked, the action
 * launches initCallback2 with that entry on the database scope and returns without waiting.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.PendingSyncEntry
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.launch

internal class DbScopeLaunchAction(
    private val playlistRequest: PMediaMCloudPlaylistRequest,
    private val callback: PendingSyncEntry ?,
) : Function0<Unit> {
    override operator fun invoke() {
        playlistRequest.dbScope.launch {
            playlistRequest.initCallback2(callback)
        }
    }
}
