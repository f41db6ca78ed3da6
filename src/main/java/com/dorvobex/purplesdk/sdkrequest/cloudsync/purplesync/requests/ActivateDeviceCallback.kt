/*
 * Relays the outcome of a device activation call to the listeners held by a PCloudDeviceRequest.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import callback.SdkCallback2
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError

class ActivateDeviceCallback(private val request: PCloudDeviceRequest) : SdkCallback2 {
    override fun onSdkToken(token: String) {}

    /**
     * A CustomException is passed on with code 27 and its own message; any other throwable is
     * passed on with code 1 and no message.
     */
    override fun onSdkError(t: Throwable) {
        if (t is CustomException) {
            request.hErrorListener?.invoke(
                PSCloudError(
                    t,
                    27,
                    t.message
                )
            )
        } else {
            request.hErrorListener?.invoke(PSCloudError(t, 1))
        }
    }

    override fun onSdkResponse(response: Any?) {
        request.hSuccessListener?.invoke(21, response)
    }
}
