/*
 * Reports the outcome of fetching one profile by its id. A parsed or raw body goes to the success
 * listener with code 18, and failures go to the error listener.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callback.ResultCallback
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import parser.ResponseParser
import com.dorvobex.purplesdk.sdknums.PSErrorCode

class ProfileByIdCallback(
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
                // Falls back to the raw body when it cannot be parsed
                ResponseParser.parse(responseBody)?.let { owner.hSuccessListener?.invoke(18, it) }
                    ?: owner.hSuccessListener?.invoke(18, responseBody)
            } catch (e: Exception) {
                // A parser exception keeps only its localized message, wrapped in a new Throwable.
                owner.hErrorListener?.invoke(
                    PSCloudError(
                        Throwable(e.localizedMessage),
                        PSErrorCode.ERROR_RESPONSE_PARSING_EXCEPTION,
                        e.localizedMessage
                    )
                )
            }
        } ?: owner.hErrorListener?.invoke(PSCloudError(Throwable(), 0))
    }
}
