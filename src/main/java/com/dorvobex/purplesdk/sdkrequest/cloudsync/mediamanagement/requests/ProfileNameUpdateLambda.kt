/*
 * Routes a profile rename by whether the config has a profile id. With one, RenameProfileAction
 * runs directly with the name, longValue and baseUrl; without one, DeleteLocalDataCoroutine is
 * launched on the request's database scope.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.MediaCloudConfig
import kotlinx.coroutines.launch

internal class ProfileNameUpdateLambda(
    private val request: PMediaMCloudLoginRequest,
    private val config: MediaCloudConfig
) : (String, String, Long) -> Unit {

    override operator fun invoke(baseUrl: String, profileName: String, longValue: Long) {
        // Renames in the cloud when a profile id is known, otherwise updates only the local data
        config.profileId?.also {
            RenameProfileAction(
                longValue,
                request,
                config,
                profileName,
                baseUrl
            )
                .invoke(profileId = it)
        }
            ?: request.dbScope.launch {
                // This path gets the same name and longValue, an empty string as its last
                // argument, and no baseUrl.
                DeleteLocalDataCoroutine(
                    request,
                    profileName,
                    config,
                    longValue,
                    ""
                ).invoke()
            }
    }
}
