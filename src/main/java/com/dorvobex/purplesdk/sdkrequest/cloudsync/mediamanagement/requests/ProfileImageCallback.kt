/*
 * Stores a new profile image for the row keyed by profileKey after the image change call, then has
 * the owner report all local profiles with code 3.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callback.ResultCallback
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import app.config.MediaCloudConfig
import kotlinx.coroutines.launch
import com.dorvobex.purplesdk.sdknums.PSErrorCode

class ProfileImageCallback(
    private val owner: PMediaMCloudLoginRequest,
    private val newProfileImage: String?,
    private val config: MediaCloudConfig,
    private val profileKey: Long
) : ResultCallback {
    override fun onSdkError(error: Throwable) {
        if (error is CustomException) {
            owner.hErrorListener?.invoke(PSCloudError(error, PSErrorCode.ERROR_CUSTOM_EXCEPTION, error.message))
        } else {
            // The image is written locally even though the cloud call failed. Only a
            // CustomException stops the update and reaches the error listener.
            owner.dbScope.launch { owner.updateProfileImageCoroutine(newProfileImage, config, profileKey) }
        }
    }

    override fun onSdkResponse(data: Any?) {
        if (data is String) {
            owner.dbScope.launch { owner.updateProfileImageCoroutine(newProfileImage, config, profileKey, data) }
        } else {
            owner.dbScope.launch { owner.updateProfileImageCoroutine(newProfileImage, config, profileKey) }
        }
    }
}
