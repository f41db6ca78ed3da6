/*
 * Sends edited profile details to the cloud for one profile, addressed by a URL built from
 * profileId.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkexts.profileUrl
import com.dorvobex.purplesdk.sdkmodels.EditProfileReqModel
import app.config.MediaCloudConfig

internal class EditProfileMediaUserAction(
    private val baseUrl: String,
    private val loginRequest: PMediaMCloudLoginRequest,
    private val editProfileModel: EditProfileReqModel,
    private val mediaItem: MediaCloudConfig
) : (String) -> Unit {
    override fun invoke(profileId: String) {
        // The edit model is passed as given. EditProfileMediaUserCallback, which holds the login
        // request and media config, handles the reply.
        loginRequest.psMediaManagementCloudApiRepository.editProfile(
            baseUrl.profileUrl(profileId),
            editProfileModel,
            EditProfileMediaUserCallback(loginRequest, mediaItem)
        )
    }
}
