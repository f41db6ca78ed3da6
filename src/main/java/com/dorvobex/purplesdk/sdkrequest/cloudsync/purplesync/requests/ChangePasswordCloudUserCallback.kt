/*
 * Delivers the outcome of a change-password call to the listeners of the PCloudLoginRequest that
 * created it. A String body is passed to ResponseParser.parse and reported to hSuccessListener
 * with code 8. A parser exception, a non-String or null body, and transport errors go to
 * hErrorListener as a PSCloudError. A listener that is null drops its outcome.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import callback.SdkCallback
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import parser.ResponseParser
import com.dorvobex.purplesdk.sdknums.PSErrorCode

class ChangePasswordCloudUserCallback(private val request: PCloudLoginRequest) : SdkCallback {
    override fun onSdkResponse(response: Any?) {
        (response as? String)?.let { body ->
            try {
                // A null parse result still counts as success and is sent on with code 8 and an
                // empty message.
                ResponseParser.parse(body)?.let { authResponse ->
                    request.hSuccessListener?.invoke(8, authResponse)
                } ?: request.hSuccessListener?.invoke(8, "")
            } catch (e: Exception) {
                request.hErrorListener?.invoke(
                    PSCloudError(
                        Throwable(e.localizedMessage),
                        PSErrorCode.ERROR_RESPONSE_PARSING_EXCEPTION,
                        e.localizedMessage
                    )
                )
            }
        } ?: request.hErrorListener?.invoke(PSCloudError(Throwable(), 0))
    }

    /**
     * A CustomException keeps its own message under ERROR_CUSTOM_EXCEPTION; any other throwable is
     * wrapped with code 1.
     */
    override fun onSdkError(t: Throwable) {
        when (t) {
            is CustomException -> request.hErrorListener?.invoke(
                PSCloudError(
                    t,
                    PSErrorCode.ERROR_CUSTOM_EXCEPTION,
                    t.message
                )
            )
            else -> request.hErrorListener?.invoke(PSCloudError(t, 1))
        }
    }

    override fun onSdkToken(token: String) {
    }
}
