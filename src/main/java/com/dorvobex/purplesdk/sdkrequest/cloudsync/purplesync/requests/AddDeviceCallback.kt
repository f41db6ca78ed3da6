/*
 * Turns the raw reply to an add-device call into an event on the owning PCloudDeviceRequest's
 * listeners. String replies are parsed with ResponseParser, and success is reported under request
 * id 9.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import callback.SdkCallback2
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import parser.ResponseParser
import com.dorvobex.purplesdk.sdknums.PSErrorCode

class AddDeviceCallback(private val request: PCloudDeviceRequest) : SdkCallback2 {
    override fun onSdkToken(token: String) {}

    /**
     * A CustomException maps to ERROR_CUSTOM_EXCEPTION with its message; anything else maps to
     * code 1.
     */
    override fun onSdkError(t: Throwable) {
        if (t is CustomException) {
            request.hErrorListener?.invoke(
                PSCloudError(
                    t,
                    PSErrorCode.ERROR_CUSTOM_EXCEPTION,
                    t.message
                )
            )
        } else {
            request.hErrorListener?.invoke(PSCloudError(t, 1))
        }
    }

    override fun onSdkResponse(response: Any?) {
        // A reply that is not a String becomes null here and ends in the code 0 error below.
        val data = response as? String

        // Falls back to the unknown error when no listener took the result
        data?.let {
            try {
                // A null parse result still counts as success, with an empty string as the data. A
                // throw from parsing becomes ERROR_RESPONSE_PARSING_EXCEPTION carrying the
                // exception's localized message.
                ResponseParser.parse(it)?.let { it1 -> request.hSuccessListener?.invoke(9, it1) } ?:
                request.hSuccessListener?.invoke(9, "")
            } catch (e: java.lang.Exception) {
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
}
