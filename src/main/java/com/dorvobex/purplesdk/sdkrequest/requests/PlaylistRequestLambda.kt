/*
 * Launches PlaylistExistenceChecker on the auth data's coroutine scope.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config.PSConfigurations
import kotlinx.coroutines.launch
import app.playlist.PlaylistExistenceChecker

/**
 * Starts the playlist check for the given url and playlist name.
 */
internal class PlaylistRequestLambda(
    private val request: PSLoginRequest,
    private val config: PSConfigurations
) : (String, String) -> Unit {

    override fun invoke(url: String, name: String) {
        val psAuthData = request.psAuthData
        // invoke returns right after the launch. The result goes to a PSLoginPlaylistHandler that
        // keeps the same url and config.
        psAuthData.scope.launch(
            block = PlaylistExistenceChecker(name, url, psAuthData, PSLoginPlaylistHandler(config, request, url))
        )
    }
}
