/*
 * Updates a profile's access PIN. Profiles with a cloud id go through ProfileAccessPinUpdate;
 * otherwise CloudRecordUpdateCoroutine runs on the database scope.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import kotlinx.coroutines.launch
import app.config.MediaCloudConfig

class PinUpdateLambda(
    private val request: PMediaMCloudLoginRequest,
    private val profile: MediaCloudConfig
) : (String, Long, String) -> Unit {
    override fun invoke(baseUrl: String, timestamp: Long, newPin: String) {
        val pinUpdated = profile.profileId?.let {
            ProfileAccessPinUpdate(
                timestamp,
                request,
                profile,
                newPin,
                baseUrl
            ).invoke(it)
        }

        // Taken when profileId is null or when the cloud update returned null; the fallback
        // receives an empty string as its last argument.
        if (pinUpdated == null) {
            request.dbScope.launch {
                CloudRecordUpdateCoroutine(
                    request,
                    newPin,
                    profile,
                    timestamp,
                    ""
                )
            }
        }
    }
}
