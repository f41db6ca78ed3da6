/*
 * Completes a profile access call. A returned UserProfileModel replaces the stored row, and the
 * profile for profileKey is then read back and sent to the success listener with code 3.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callback.ResultCallback
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import kotlinx.coroutines.launch
import com.dorvobex.purplesdk.sdknums.PSErrorCode

class ProfileAccessCallback(
    private val owner: PMediaMCloudLoginRequest,
    private val profileId: String?,
    private val profileKey: Long
) : ResultCallback {
    override fun onSdkError(error: Throwable) {
        if (error is CustomException) {
            owner.hErrorListener?.invoke(PSCloudError(error, PSErrorCode.ERROR_CUSTOM_EXCEPTION, error.message))
        } else {
            // Other errors skip the update and only report the stored profile.
            owner.dbScope.launch { owner.fetchUserProfileFromDbCoroutine(profileKey) }
        }
    }

    override fun onSdkResponse(data: Any?) {
        owner.dbScope.launch { owner.saveUserProfileModelToDbCoroutine(data, profileId, profileKey) }
    }
}
