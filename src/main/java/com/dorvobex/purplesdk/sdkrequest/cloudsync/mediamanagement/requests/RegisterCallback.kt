/*
 * Turns the response of a register call into a listener call. A body the parser accepts goes to
 * the success listener with code 4, and every other outcome becomes a PSCloudError.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callback.ResultCallback
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import parser.ResponseParser
import com.dorvobex.purplesdk.sdknums.PSErrorCode

class RegisterCallback(
    private val owner: PMediaMCloudLoginRequest
) : ResultCallback {

    override fun onSdkError(error: Throwable) {
        if (error is CustomException) {
            owner.hErrorListener?.invoke(PSCloudError(error, PSErrorCode.ERROR_CUSTOM_EXCEPTION, error.message))
        } else {
            owner.hErrorListener?.invoke(PSCloudError(error, 1))
        }
    }

    /**
     * Data that is not a String reports code 0.
     */
    override fun onSdkResponse(data: Any?) {
        (data as? String)?.let { responseBody ->
            try {
                // If parse returns null, or no success listener is set so the let yields null, the
                // error listener gets code 28.
                ResponseParser.parse(responseBody)?.let { owner.hSuccessListener?.invoke(4, it) }
                    ?: owner.hErrorListener?.invoke(PSCloudError(Throwable(), 28))
            } catch (e: Exception) {
                owner.hErrorListener?.invoke(PSCloudError(Throwable(e.localizedMessage), PSErrorCode.ERROR_RESPONSE_PARSING_EXCEPTION, e.localizedMessage))
            }
        } ?: owner.hErrorListener?.invoke(PSCloudError(Throwable(), 0))
    }
}
