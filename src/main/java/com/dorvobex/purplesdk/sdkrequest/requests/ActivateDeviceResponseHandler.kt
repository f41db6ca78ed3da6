/*
 * Routes the result of a device activation check. On success it either reports status 200 or
 * forwards the code and fetches the device list. On failure it matches the message text against
 * the configuration flags. A match either starts a recovery coroutine on the request's database
 * scope or reports an error code.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSError
import app.config.PSConfigurations
import kotlinx.coroutines.launch

/**
 * Holds the configuration and the login code so the callback can pass the code on or retry with
 * it. Only a success value of 1 counts as success.
 */
internal class ActivateDeviceResponseHandler(
    private val state: PSConfigurations,
    private val request: PSLoginRequest,
    private val code: String
) :
    Function2<Int, String?, Unit> {

    override fun invoke(success: Int, message: String?) {
        if (success == 1) {
            // In status-only mode a success just reports 200, and no device list is fetched.
            if (state.checkCodeStatusOnly) {
                request.hSuccessListener?.let { listener ->
                    listener(200)
                }
            } else {
                request.hSideResponseListener?.let { listener ->
                    listener(code)
                }
                request.fetchActivateDeviceList(state)
            }
        } else {
            when {
                // This flag is checked first, so in status-only mode every failure is reported as
                // code 7, including the messages matched below.
                state.checkCodeStatusOnly -> {
                    message?.let {
                        request.hErrorListener?.invoke(
                            PSError(CustomException(it), 7)
                        )
                    } ?: request.hErrorListener?.let { notifyError(null, 7, it) }

                }

                // Messages are matched exactly. For example, "Code not found" with
                // deletePlaylistOnCodeDelete false falls through to the else branch and is
                // reported as code 7.
                message == "Code not found" && state.deletePlaylistOnCodeDelete -> {
                    request.dbScope.launch {
                        activateDeviceLambda(request, code)
                    }
                }

                (message == "Device is Inactive" || message == "Device is Expired" ||
                        message == "Code is Expired" || message == "Code is Inactive") &&
                        state.handleInactiveCode
                -> {
                    request.dbScope.launch {
                        ActivateDeviceWithSessionCoroutine(
                            request, code,
                        )
                    }
                }

                // This message maps to code 36 whatever the flags are.
                message == "Device code limit reached" -> {
                    message?.let {
                        request.hErrorListener?.invoke(
                            PSError(CustomException(it), 36)
                        )
                    } ?: request.hErrorListener?.let { notifyError(null, 36, it) }

                }

                else -> {
                    message?.let {
                        request.hErrorListener?.invoke(
                            PSError(CustomException(it), 7)
                        )
                    } ?: request.hErrorListener?.let { notifyError(null, 7, it) }

                }
            }
        }
    }
}
