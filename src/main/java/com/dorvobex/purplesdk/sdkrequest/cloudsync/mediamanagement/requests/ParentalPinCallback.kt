/*
 * Applies a parental PIN change to the local profile row after the cloud call returns. This
 * happens on success and on any failure except a CustomException, and the owner then reports the
 * refreshed profile list.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callback.ResultCallback
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import app.config.MediaCloudConfig
import kotlinx.coroutines.launch
import com.dorvobex.purplesdk.sdknums.PSErrorCode

class ParentalPinCallback(
    private val owner: PMediaMCloudLoginRequest,
    private val newParentalPin: String?,
    private val config: MediaCloudConfig,
    private val profileKey: Long
) : ResultCallback {
    override fun onSdkError(error: Throwable) {
        if (error is CustomException) {
            owner.hErrorListener?.invoke(PSCloudError(error, PSErrorCode.ERROR_CUSTOM_EXCEPTION, error.message))
        } else {
            owner.dbScope.launch { owner.updateParentalPinCoroutine(newParentalPin, config, profileKey) }
        }
    }

    override fun onSdkResponse(data: Any?) {
        if (data is String) {
            // The update writes newParentalPin in both branches, so success with or without a
            // String body gives the same local result.
            owner.dbScope.launch { owner.updateParentalPinCoroutine(newParentalPin, config, profileKey, data) }
        } else {
            owner.dbScope.launch { owner.updateParentalPinCoroutine(newParentalPin, config, profileKey) }
        }
    }
}
