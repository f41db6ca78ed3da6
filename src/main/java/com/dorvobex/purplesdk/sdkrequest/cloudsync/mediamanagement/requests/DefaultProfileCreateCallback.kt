/*
 * Receives the result of a default-profile creation call and hands it to the owner. The owner
 * stores any returned profile locally and then reports the full local profile list. Only a
 * CustomException goes straight to the caller's error listener.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callback.ResultCallback
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import app.config.MediaCloudConfig
import kotlinx.coroutines.launch
import com.dorvobex.purplesdk.sdknums.PSErrorCode

class DefaultProfileCreateCallback(
    private val owner: PMediaMCloudLoginRequest,
    private val config: MediaCloudConfig,
    private val playlistId: String?
) : ResultCallback {
    override fun onSdkError(error: Throwable) {
        if (error is CustomException) {
            owner.hErrorListener?.invoke(PSCloudError(error, PSErrorCode.ERROR_CUSTOM_EXCEPTION, error.message))
        } else {
            // Any other failure still runs the save with no model, so the stored list is reported
            // unchanged.
            owner.dbScope.launch { owner.saveDefaultProfileCoroutine(null, config, playlistId) }
        }
    }

    override fun onSdkResponse(data: Any?) {
        // Data of any other type starts no save and calls no listener.
        if (data is UserProfileModel) {
            owner.dbScope.launch { owner.saveDefaultProfileCoroutine(data, config, playlistId) }
        }
    }
}
