/*
 * Handles the outcome of sending custom-category content to the cloud. On error it shows the error
 * with a retry action that resends the same list and builder. On a response it works in
 * request.dbScope: it keeps only CategoryContentResponse items, stamps them with the builder's
 * start and end times, and stores them under the user's uid and the builder's category id. It then
 * reports success on the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callback.SdkCallback
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.CategoryContentRequest
import com.dorvobex.purplesdk.sdkmodels.CategoryContentResponse
import com.dorvobex.purplesdk.sdkutils.ContentBuilder
import kotlinx.coroutines.launch

class CreateContentOfCustomCatToCloudCallback(
    private val request: PMediaMCloudPlaylistRequest,
    private val builder: ContentBuilder,
    private val contentList: List<CategoryContentRequest>
) : SdkCallback {
    override fun onSdkError(t: Throwable) {
        super.onSdkError(t)
        // The lambda is the retry action, which calls createContentOfCustomCatToCloud again with
        // the original arguments.
        request.showSDKError(t) {
            request.apply {
                createContentOfCustomCatToCloud(contentList, builder)
            }
        }
    }

    override fun onSdkResponse(response: Any?) {
        super.onSdkResponse(response)
        request.dbScope.launch {
            // Only the first element's type is checked; for example, [response, "x"] becomes
            // [response], while an empty list or a non-list gives an empty list and nothing is
            // stored.
            val contentList = if (response is List<*> && response.isNotEmpty()) {
                if (response.first() is CategoryContentResponse) {
                    response.filterIsInstance<CategoryContentResponse>()
                } else {
                    emptyList()
                }
            } else {
                emptyList()
            }
            if (contentList.isNotEmpty()) {
                val newList = contentList.map {
                    it.copy(
                        requestStartTime = builder.startTime,
                        responseCompleteTime = builder.endTime
                    )
                }
                // When there is content to store, builder.startTime and builder.endTime must both
                // be set, or the !! throws inside the coroutine.
                request.psDatabase.categoryContentDao()
                    .insertCategoryContent(
                        newList, request.psData.user().uid,
                        builder.categoryId,
                        builder.startTime!!,
                        builder.endTime!!
                    )
            }
            // Runs even when nothing was stored, and passes the raw response rather than the
            // filtered list.
            launchOnMain {
                request.showSuccess(response)
            }
        }
    }

    override fun onSdkToken(s: String) {
        super.onSdkToken(s)
    }
}
