/*
 * Renames the local profile row keyed by profileKey to newName after the rename call returns, then
 * has the owner report every stored profile with code 3.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callback.ResultCallback
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import app.config.MediaCloudConfig
import kotlinx.coroutines.launch
import com.dorvobex.purplesdk.sdknums.PSErrorCode

class ProfileRenameCallback(
    private val owner: PMediaMCloudLoginRequest,
    private val newName: String?,
    private val config: MediaCloudConfig,
    private val profileKey: Long
) : ResultCallback {
    override fun onSdkError(error: Throwable) {
        if (error is CustomException) {
            owner.hErrorListener?.invoke(PSCloudError(error, PSErrorCode.ERROR_CUSTOM_EXCEPTION, error.message))
        } else {
            // Any failure other than a CustomException still renames the row locally.
            owner.dbScope.launch { owner.renameProfileCoroutine(config, profileKey, newName) }
        }
    }

    override fun onSdkResponse(data: Any?) {
        if (data is String) {
            // A String body is handed on, but the stored name is newName either way.
            owner.dbScope.launch { owner.renameProfileCoroutine(config, profileKey, newName, data) }
        } else {
            owner.dbScope.launch { owner.renameProfileCoroutine(config, profileKey, newName) }
        }
    }
}
