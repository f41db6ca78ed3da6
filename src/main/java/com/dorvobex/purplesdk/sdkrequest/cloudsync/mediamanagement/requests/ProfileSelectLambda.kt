/*
 * Selects a profile. With a cloud id it calls AccessProfileWithPin; when profileId is null or that
 * call returns null, it loads the user profile from the database on the database scope instead.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import kotlinx.coroutines.launch
import app.config.MediaCloudConfig

class ProfileSelectLambda(
    private val request: PMediaMCloudLoginRequest,
    private val profile: MediaCloudConfig
) : (String, Long) -> Unit {
    override fun invoke(baseUrl: String, timestamp: Long) {
        val profileAccessApiCall = profile.profileId?.let {
            AccessProfileWithPin(
                request,
                baseUrl,
                profile,
                timestamp
            ).invoke(it)
        }

        if (profileAccessApiCall == null) {
            request.dbScope.launch {
                FetchUserProfileFromDbCoroutine(request, timestamp)
            }
        }
    }
}
