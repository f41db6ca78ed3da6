/*
 * Forwards a PSError to the given callback by launching ReportErrorSuspend on the request's
 * database scope, so invoke does not wait for the callback.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkmodels.PSError
import kotlinx.coroutines.launch

internal class ErrorForwardLambda(
    private val request: PMediaMCloudPlaylistRequest,
    private val errorCallback: (PSError) -> Unit
) : (PSError) -> Unit {
    override operator fun invoke(error: PSError) {
        request.dbScope.launch {
            ReportErrorSuspend(errorCallback, error).invoke()
        }
    }
}
