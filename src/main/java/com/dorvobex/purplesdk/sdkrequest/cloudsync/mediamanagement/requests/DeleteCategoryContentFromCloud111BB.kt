/*
 * Suspending function object that ignores its CoroutineScope and passes the stored response, which
 * may be null, straight to request.showSuccess.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import kotlinx.coroutines.CoroutineScope

internal class DeleteCategoryContentFromCloud111BB( private val request: PMediaMCloudPlaylistRequest,private val response: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        request.showSuccess(response)
    }
}
