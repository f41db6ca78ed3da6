/*
 * Works as an Int callback. A result of 1 fetches the MAC-key playlist using the given
 * configurations. Any other value reloads the login type on the request's database scope.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config.PSConfigurations
import kotlinx.coroutines.launch

class LoginPlaylistHandler(
    private val request: PSLoginRequest,
    private val callback: PSConfigurations
) : (Int) -> Unit {

    override fun invoke(result: Int) {
        if (result == 1) {
            request.fetchMacKeyPlaylist(callback)
        } else {
            request.dbScope.launch {
                request.loadLoginType()
            }
        }
    }
}
