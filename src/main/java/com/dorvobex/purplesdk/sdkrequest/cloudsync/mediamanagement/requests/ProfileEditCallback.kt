/*
 * Writes an edited profile into the local table when the edit call returns a UserProfileModel,
 * then reports the local profile list through the owner.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callback.ResultCallback
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import app.config.MediaCloudConfig
import kotlinx.coroutines.launch
import com.dorvobex.purplesdk.sdknums.PSErrorCode

class ProfileEditCallback(
    private val owner: PMediaMCloudLoginRequest,
    private val config: MediaCloudConfig
) : ResultCallback {
    override fun onSdkError(error: Throwable) {
        if (error is CustomException) {
            owner.hErrorListener?.invoke(PSCloudError(error, PSErrorCode.ERROR_CUSTOM_EXCEPTION, error.message))
        } else {
            // Without a model nothing is updated, but the current list is still reported, so an
            // edit failure other than a CustomException reaches the success listener.
            owner.dbScope.launch { owner.saveEditedProfileCoroutine(config) }
        }
    }

    override fun onSdkResponse(data: Any?) {
        if (data is UserProfileModel) {
            owner.dbScope.launch { owner.saveEditedProfileCoroutine(config, data) }
        } else {
            owner.dbScope.launch { owner.saveEditedProfileCoroutine(config) }
        }
    }
}
