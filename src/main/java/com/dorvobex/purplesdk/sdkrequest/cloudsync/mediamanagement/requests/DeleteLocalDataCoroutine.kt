/*
 * Records a new timestamp for a profile in the user profile table, then switches to the main
 * thread to call resolveSessionToken with the profile name. The database update returns before the
 * main-thread step is scheduled.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import app.config.MediaCloudConfig

internal suspend fun PMediaMCloudLoginRequest.deleteLocalDataCoroutine(
    profileId: String,
    profile: MediaCloudConfig,
    currentTimestamp: Long,
    profileName: String
) {
    val profileDao = psDatabase.userProfileDao()
    profileDao.updateKeyValueTimestamp(
        profileId,
        profile.profileId,
        currentTimestamp
    )

    launchOnMain {
        resolveSessionToken(
            profileName = profileName,
            loginRequest = this@deleteLocalDataCoroutine
        )
    }
}
