/*
 * Reports the reply to a reset-password call through the listeners of the PCloudLoginRequest that
 * created it. A String body is parsed and sent to hSuccessListener with code 7. A parser
 * exception, a non-String or null body, and transport failures reach hErrorListener as
 * PSCloudError values, each with its own code.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import callback.SdkCallback
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import parser.ResponseParser
import com.dorvobex.purplesdk.sdknums.PSErrorCode

class ResetPasswordCloudUserCallback(private val request: PCloudLoginRequest) : SdkCallback {
    override fun onSdkResponse(response: Any?) {
        (response as? String)?.let { body ->
            try {
                // A null parse result still reaches the success listener, as code 7 with an empty
                // message.
                ResponseParser.parse(body)?.let { authResponse ->
                    request.hSuccessListener?.invoke(7, authResponse)
                } ?: request.hSuccessListener?.invoke(7, "")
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
     * CustomException keeps its message under ERROR_CUSTOM_EXCEPTION; anything else is wrapped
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
