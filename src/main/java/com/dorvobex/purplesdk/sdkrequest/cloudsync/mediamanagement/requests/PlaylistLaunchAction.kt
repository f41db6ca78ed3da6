/*
 * A no-argument action that launches customCategorySyncJob on the playlist request's database
 * scope. It passes a null first argument plus the stored entry, id and url. Invocation returns at
 * once and does not keep the job.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.PendingSyncEntry
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.launch

internal class PlaylistLaunchAction(
    private val playlistRequest: PMediaMCloudPlaylistRequest,
    private val callback: PendingSyncEntry,
    private val id: String,
    private val url: String
) : Function0<Unit> {
    override operator fun invoke() {
        playlistRequest.dbScope.launch {
            customCategorySyncJob(
                null,
                playlistRequest,
                callback,
                id,
                url
            )
        }
    }
}
