/*
 * Handles a successful profile login by changing the profile image, with a database-side fallback.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.MediaCloudConfig
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.launch

internal class ProfileLoginOnSuccess(
    private val loginRequest: PMediaMCloudLoginRequest,
    private val profile: MediaCloudConfig,
) : Function3<String, Long, String, Unit> {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override operator fun invoke(baseUrl: String, currentTimestamp: Long, newImage: String) {
        // The fallback runs only when profileId is null or the callback's invoke returns null. In
        // that case profileCutoffSync is launched on the database scope with an empty final
        // argument; otherwise only the image-change callback runs.
        if ((profile.profileId?.let {
                ChangeProfileImageCallback(
                    currentTimestamp,
                    loginRequest,
                    profile,
                    newImage,
                    baseUrl
                ).invoke(it)
            }) == null
        ) {
            loginRequest.dbScope.launch {
                profileCutoffSync(
                    loginRequest,
                    newImage,
                    profile,
                    currentTimestamp,
                    ""
                )
            }
        }
    }
}
