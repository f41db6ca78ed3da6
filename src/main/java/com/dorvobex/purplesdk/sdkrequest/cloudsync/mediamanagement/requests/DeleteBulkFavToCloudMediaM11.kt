/*
 * Callback that leaves responses and tokens to the SdkCallback defaults and reports only errors.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callback.SdkCallback

internal class DeleteBulkFavToCloudMediaM11(private val request: PMediaMCloudPlaylistRequest) :
    SdkCallback {
    override fun onSdkResponse(data: Any?) {
        super.onSdkResponse(data)
    }
    override fun onSdkToken(token: String) {
        super.onSdkToken(token)
    }
    override fun onSdkError(error: Throwable) {
        // The trailing block is empty, so nothing extra runs after the error is shown.
        request.showSDKError(error) {

        }
    }

}
