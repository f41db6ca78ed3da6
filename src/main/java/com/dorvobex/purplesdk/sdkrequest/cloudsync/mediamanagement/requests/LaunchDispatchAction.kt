/*
 * Launches ShowMissingParamsSuspend on the request's database scope and returns without waiting
 * for it.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import kotlinx.coroutines.launch

internal class LaunchDispatchAction(
    private val request: PMediaMCloudPlaylistRequest
) : () -> Unit {
    override operator fun invoke() {
        request.dbScope.launch {
            ShowMissingParamsSuspend(request).invoke()
        }
    }
}
