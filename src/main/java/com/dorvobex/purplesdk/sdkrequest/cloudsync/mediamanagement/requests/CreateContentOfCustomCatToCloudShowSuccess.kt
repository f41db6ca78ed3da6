/*
 * Suspending wrapper that hands a possibly null list of category content responses to
 * request.showSuccess; call run from a coroutine.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkmodels.CategoryContentResponse

internal class CreateContentOfCustomCatToCloudShowSuccess(
    private val request: PMediaMCloudPlaylistRequest,
    private val categoryContentResponse: List<CategoryContentResponse>?
) {
    suspend fun run() {
        request.showSuccess(categoryContentResponse)
    }
}
