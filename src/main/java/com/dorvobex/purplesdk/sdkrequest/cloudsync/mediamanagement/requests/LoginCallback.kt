/*
 * Turns the outcome of a login call into calls on the owner's listeners. A String body goes to the
 * success listener with code 1, and failures become PSCloudError values whose code depends on the
 * exception type.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callback.ResultCallback
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkexception.UnAuthorizedException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdknums.PSErrorCode

class LoginCallback(
    private val owner: PMediaMCloudLoginRequest
) : ResultCallback {

    override fun onSdkError(error: Throwable) {
        when (error) {
            is CustomException -> owner.hErrorListener?.invoke(
                PSCloudError(error, PSErrorCode.ERROR_CUSTOM_EXCEPTION, error.message)
            )

            is UnAuthorizedException -> owner.hErrorListener?.invoke(
                PSCloudError(error, PSErrorCode.ERROR_UNAUTHORIZED_EXCEPTION, error.message)
            )

            else -> owner.hErrorListener?.invoke(PSCloudError(error, 1))
        }
    }

    override fun onSdkResponse(data: Any?) {
        val responseBody = data as? String
        // invoke returns Unit, so the comparison is null only when no success listener is set.
        // That case, and a body that is not a String, both report code 0 to the error listener.
        if (responseBody == null || owner.hSuccessListener?.invoke(1, responseBody) == null) {
            owner.hErrorListener?.invoke(PSCloudError(Throwable(), 0))
        }
    }
}
