/*
 * Deletes the stored profile matched by the config's profileId and the user id. Once the delete
 * returns, it starts ResolveLoginToken through launchOnMain with the separate profileId argument.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.MediaCloudConfig
import com.dorvobex.purplesdk.sdkcore.launchOnMain

class ProfileDeleteCoroutine(private val request: PMediaMCloudLoginRequest,
                             private val profileData: MediaCloudConfig,
                             private val userId: Long, private val profileId: String
) {

    suspend fun run() {

        request.psDatabase.profileDao().onDeleteProfile(profileData.profileId, userId)

        launchOnMain { ResolveLoginToken(profileId, request).run() }
    }

}
