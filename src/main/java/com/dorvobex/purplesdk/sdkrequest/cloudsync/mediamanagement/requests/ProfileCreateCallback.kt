/*
 * Finishes a create-profile call: the owner inserts the returned profile into the local table and
 * reports the whole local list with code 3. The fields given at creation travel with the callback
 * into the save step, but only the model itself is written.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callback.ResultCallback
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import app.config.MediaCloudConfig
import kotlinx.coroutines.launch
import com.dorvobex.purplesdk.sdknums.PSErrorCode

class ProfileCreateCallback(
    private val owner: PMediaMCloudLoginRequest,
    private val config: MediaCloudConfig,
    private val parentalPin: String?,
    private val pin: String?,
    private val playlistId: String?,
    private val profileImage: String?,
    private val profileName: String?
) : ResultCallback {

    override fun onSdkError(t: Throwable) {
        if (t is CustomException) {
            owner.hErrorListener?.invoke(PSCloudError(t, PSErrorCode.ERROR_CUSTOM_EXCEPTION, t.message))
        } else {
            // A failure that is not a CustomException inserts nothing, yet the stored list is
            // still reported, so the caller gets a success report without the new profile.
            owner.dbScope.launch {
                owner.saveProfileCreateCoroutine(
                    null,
                    config,
                    parentalPin,
                    pin,
                    playlistId,
                    profileImage,
                    profileName
                )
            }
        }
    }

    override fun onSdkResponse(data: Any?) {
        // Data of any other type ends the call with no listener invoked.
        if (data is UserProfileModel) {
            owner.dbScope.launch {
                owner.saveProfileCreateCoroutine(
                    data,
                    config,
                    parentalPin,
                    pin,
                    playlistId,
                    profileImage,
                    profileName
                )
            }
        }
    }
}
