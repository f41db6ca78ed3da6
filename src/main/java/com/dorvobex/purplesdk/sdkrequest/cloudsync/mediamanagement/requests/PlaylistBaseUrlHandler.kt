/*
 * Callback that takes a base URL, builds a CategoryContentFetchHandler for it and passes that
 * handler to LoginClient.safeLet together with the pending entry's sync target and sync key. When
 * safeLet yields null, it starts a CategoryContentLoader on the request's dbScope instead.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.PendingSyncEntry
import app.convert.LoginClient
import kotlinx.coroutines.launch

class PlaylistBaseUrlHandler(
    private val playlistRequest: PMediaMCloudPlaylistRequest,
    private val playlistContext: PendingSyncEntry
) : (String) -> Unit {
    override fun invoke(baseUrl: String) {
        val activeKeyId = LoginClient.Companion.safeLet(
            playlistContext.syncTarget,
            playlistContext.syncKey,
            CategoryContentFetchHandler(
                playlistRequest = playlistRequest,
                playlistContext = playlistContext,
                baseUrl = baseUrl
            )
        )

        // The handler above is built before this check even when it goes unused, and the loader
        // path gets no base URL, only the request and the entry.
        if (activeKeyId == null) {
            playlistRequest.dbScope.launch {
                CategoryContentLoader(
                    playlistRequest = playlistRequest,
                    playlistContext = playlistContext
                ).run()
            }
        }
    }

}
