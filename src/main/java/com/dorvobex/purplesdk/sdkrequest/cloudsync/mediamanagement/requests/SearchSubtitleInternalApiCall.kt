/*
 * Adapts SDK callbacks for a subtitle search to the caller's error and success listeners. Errors
 * and responses are each handled by launching a coroutine on the request's dbScope that hands the
 * work to launchOnMain. Token updates only reach the default behaviour.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import kotlinx.coroutines.launch
import callback.SdkCallback

internal class SearchSubtitleInternalApiCall(
    val request: PMediaMCloudPlaylistRequest,
    val hErrorListener: (cloudError: PSCloudError) -> Unit,
    val hSuccessListener: (responseCode: Int, responseData: List<OpenSubtitleItem>) -> Unit
) : SdkCallback {
    override fun onSdkError(t: Throwable) {
        super.onSdkError(t)
        request.dbScope.launch {
            launchOnMain(
                searchSubtitleErrorOnMain(
                    hErrorListener,
                    t
                )
            )
        }
    }

    override fun onSdkResponse(dto: Any?) {
        super.onSdkResponse(dto)
        request.dbScope.launch {
            launchOnMain {
                // Reports every response with fixed code 200, treating the payload as a list of
                // OpenSubtitleItem.
                hSuccessListener.invoke(200, dto as List<OpenSubtitleItem>)
            }
        }
    }

    override fun onSdkToken(newToken: String) {
        super.onSdkToken(newToken)
    }

}
