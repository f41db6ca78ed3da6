/*
 * Suspending function object that ignores its CoroutineScope argument and shows its stored fixed
 * message through request.showSuccess.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import kotlinx.coroutines.CoroutineScope

internal class DeleteCategoryContentFromCloud111BA(  private val request: PMediaMCloudPlaylistRequest,private val message: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        request.showSuccess(message)
    }
}
