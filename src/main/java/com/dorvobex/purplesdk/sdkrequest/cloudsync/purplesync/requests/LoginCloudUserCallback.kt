/*
 * Delivers the reply to a login call to the listeners of the PCloudLoginRequest that built it. A
 * String body is parsed with ResponseParser.parse, and a non-null result goes to hSuccessListener
 * with code 1. A parser exception becomes ERROR_RESPONSE_PARSING_EXCEPTION carrying the
 * exception's message, and a non-String or null body is reported with code 0.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import callback.SdkCallback
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import parser.ResponseParser
import com.dorvobex.purplesdk.sdknums.PSErrorCode

class LoginCloudUserCallback(private val request: PCloudLoginRequest) : SdkCallback {
    override fun onSdkResponse(response: Any?) {
        (response as? String)?.let { body ->
            try {
                // Unlike the password callbacks, a null parse result is an error here: it is sent
                // with code 28 instead of as an empty success.
                ResponseParser.parse(body)?.let { authResponse ->
                    request.hSuccessListener?.invoke(1, authResponse)
                } ?: request.hErrorListener?.invoke(
                    PSCloudError(
                        Throwable(),
                        28
                    )
                )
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
     * CustomException keeps its message under ERROR_CUSTOM_EXCEPTION; other throwables are wrapped
     * with code 1.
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
