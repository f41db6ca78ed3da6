/*
 * Applies a PIN change to the local profile row once the cloud call returns, then reports the
 * refreshed local profile list through the owner.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callback.ResultCallback
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import app.config.MediaCloudConfig
import kotlinx.coroutines.launch
import com.dorvobex.purplesdk.sdknums.PSErrorCode

class ProfilePinCallback(
    private val owner: PMediaMCloudLoginRequest,
    private val newPin: String?,
    private val config: MediaCloudConfig,
    private val profileKey: Long
) : ResultCallback {
    override fun onSdkError(error: Throwable) {
        if (error is CustomException) {
            owner.hErrorListener?.invoke(PSCloudError(error, PSErrorCode.ERROR_CUSTOM_EXCEPTION, error.message))
        } else {
            // A failure that is not a CustomException still stores newPin locally and reports
            // success with code 3.
            owner.dbScope.launch { owner.updatePinCoroutine(newPin, config, profileKey) }
        }
    }

    override fun onSdkResponse(data: Any?) {
        if (data is String) {
            // The response body is passed on, but the value written is always newPin.
            owner.dbScope.launch { owner.updatePinCoroutine(newPin, config, profileKey, data) }
        } else {
            owner.dbScope.launch { owner.updatePinCoroutine(newPin, config, profileKey) }
        }
    }
}
