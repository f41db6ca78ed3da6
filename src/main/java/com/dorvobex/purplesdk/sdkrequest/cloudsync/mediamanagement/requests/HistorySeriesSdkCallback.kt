/*
 * Forwards SDK callbacks for a history request to that request. Errors go to showSDKError with a
 * local-list update, and responses go to updateHistoryList.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkmodels.HistoryAPIResponseModel
import com.dorvobex.purplesdk.sdkutils.e_2

import vd.c_2

class HistorySeriesSdkCallback(private val request: PMediaMCloudPlaylistRequest,
                               private val builder: e_2
) : c_2 {
    override fun onSdkError(error: Throwable) {
        super.onSdkError(error)
        // The lambda refreshes the local history with the same builder, at the time showSDKError
        // chooses.
        request.showSDKError(error) {
            request.updateHistoryLocalList(
                builder
            )
        }
    }

    override fun onSdkToken(token: String) {
        super.onSdkToken(token)
    }

    override fun onSdkResponse(response: Any?) {
        super.onSdkResponse(response)
        // A null response, a non-list response or one without HistoryAPIResponseModel items
        // becomes an empty list.
        val responseItems = (response as? List<*>)?.filterIsInstance<HistoryAPIResponseModel>() ?: listOf()
        request.updateHistoryList(builder,responseItems)
    }
}
