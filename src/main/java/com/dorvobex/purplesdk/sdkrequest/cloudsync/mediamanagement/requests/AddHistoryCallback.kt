/*
 * Handles the reply to an add-history request. A HistoryAPIResponseModel is passed with the
 * builder to addHistoryToCloudMediaMInsertLocal. An error goes to showSDKError with an
 * AddHistoryErrorAction, which makes the same call without a response.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkmodels.HistoryAPIResponseModel
import com.dorvobex.purplesdk.sdkutils.RequestBuilder
import callback.SdkCallback

internal class AddHistoryCallback(private val request : PMediaMCloudPlaylistRequest, private val builder: RequestBuilder) : SdkCallback {

    override fun onSdkError(t: Throwable) {
        super.onSdkError(t)
        request.showSDKError(t, AddHistoryErrorAction(request, builder))
    }

    override fun onSdkResponse(o: Any?) {
        super.onSdkResponse(o)
        // Other reply types are dropped, and no local insert follows them.
        if (o is HistoryAPIResponseModel) {
            request.addHistoryToCloudMediaMInsertLocal(builder, o,true)
        }
    }

    override fun onSdkToken(s: String) {
        super.onSdkToken(s)
    }
}
