/*
 * Called with a profile id, it sends a profile image change for that profile to the cloud API. A
 * callback object that carries the request, the user, the user id and the new image handles the
 * reply.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.MediaCloudConfig
import com.dorvobex.purplesdk.sdkexts.profileImageUrl

class ChangeProfileImageCallback(
    private val userId: Long,
    private val request: PMediaMCloudLoginRequest,
    private val user: MediaCloudConfig,
    private val newImage: String,
    private val baseUrl: String
) : (String) -> Unit {
    override fun invoke(profileId: String) {
        // The body holds a single entry, with the new image string under one fixed key.
        val param = mapOf("new_profile_image" to newImage)
        // The URL comes from the base URL and the profile id.
        request.psMediaManagementCloudApiRepository.getParamsCloud(
            url = profileImageUrl(baseUrl, profileId),
            profileId = profileId,
            newImage = newImage,
            params = param,
            callback = ChangeProfileImageMediaMUserCallback(
                request, newImage, user, userId
            )
        )
    }
}
