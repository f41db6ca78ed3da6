/*
 * Holds a fixed list of category content so that a later suspend call hands it to
 * request.showSuccess.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkmodels.CategoryContentResponse

class ShowCategoryContentSuccess(
    private val request: PMediaMCloudPlaylistRequest,
    private val list: List<CategoryContentResponse>
) {
    suspend operator fun invoke() {
        request.showSuccess(list)
    }
}
