/*
 * Delivers the reply to a registration call to the listeners of the PCloudLoginRequest that built
 * it. A String body is parsed with ResponseParser.parse, and a non-null result goes to
 * hSuccessListener with code 4. A parser exception becomes ERROR_RESPONSE_PARSING_EXCEPTION
 * carrying the exception's message, and a non-String or null body is reported with code 0.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import callback.SdkCallback
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import parser.ResponseParser
import com.dorvobex.purplesdk.sdknums.PSErrorCode

class RegisterCloudUserCallback(private val request: PCloudLoginRequest) : SdkCallback {
    override fun onSdkResponse(response: Any?) {
        (response as? String)?.let { body ->
            try {
                // As in the login callback, a null parse result counts as failure and is sent to
                // hErrorListener with code 28 rather than as an empty success.
                ResponseParser.parse(body)?.let { authResponse ->
                    request.hSuccessListener?.invoke(4, authResponse)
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
     * CustomException keeps its message under ERROR_CUSTOM_EXCEPTION; any other throwable is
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
