/*
 * Removes the profile row keyed by profileKey once the delete call returns, then has the owner
 * report the remaining profiles. The row is removed on success and on any failure except a
 * CustomException, which goes only to the error listener.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callback.ResultCallback
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import app.config.MediaCloudConfig
import kotlinx.coroutines.launch
import com.dorvobex.purplesdk.sdknums.PSErrorCode

class ProfileDeleteCallback(
    private val owner: PMediaMCloudLoginRequest,
    private val config: MediaCloudConfig,
    private val profileKey: Long
) : ResultCallback {
    override fun onSdkError(error: Throwable) {
        if (error is CustomException) {
            owner.hErrorListener?.invoke(PSCloudError(error, PSErrorCode.ERROR_CUSTOM_EXCEPTION, error.message))
        } else {
            owner.dbScope.launch { owner.deleteProfileCoroutine(config, profileKey) }
        }
    }

    override fun onSdkResponse(data: Any?) {
        if (data is String) {
            // Both branches delete the same row; the String body changes nothing locally.
            owner.dbScope.launch { owner.deleteProfileCoroutine(config, profileKey, data) }
        } else {
            owner.dbScope.launch { owner.deleteProfileCoroutine(config, profileKey) }
        }
    }
}
