/*
 * Routes a profile edit by whether the config has a profile id. With one,
 * EditProfileMediaUserAction runs at once on the caller's thread; without one,
 * ProfileSyncLoginCoroutine is launched on the request's database scope.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkmodels.EditProfileReqModel
import app.config.MediaCloudConfig
import kotlinx.coroutines.launch

internal class EditProfileLambda(
    private val request: PMediaMCloudLoginRequest,
    private val config: MediaCloudConfig
) : (String, EditProfileReqModel) -> Unit {

    override operator fun invoke(baseUrl: String, editProfileRequest: EditProfileReqModel) {
        // Edits in the cloud when a profile id is known, otherwise updates only the local data
        config.profileId?.also {
            // baseUrl and editProfileRequest are used only on this branch; the local path receives
            // neither of them.
            EditProfileMediaUserAction(baseUrl, request, editProfileRequest, config)
                .invoke(profileId = it)
        }
            ?: request.dbScope.launch {
                ProfileSyncLoginCoroutine(
                    request,
                    config,
                    null
                ).invoke()
            }
    }
}
