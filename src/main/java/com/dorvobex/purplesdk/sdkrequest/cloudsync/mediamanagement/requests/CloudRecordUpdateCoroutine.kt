/*
 * Updates category locks through the profile DAO, passing both the nullable profileId and the
 * config's profileId with the user id, and only after that call returns starts
 * DecodeAndNotifyCoroutine through launchOnMain.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.MediaCloudConfig
import com.dorvobex.purplesdk.sdkcore.launchOnMain

class CloudRecordUpdateCoroutine(
    private val request: PMediaMCloudLoginRequest,
    private val profileId: String?,
    private val profileData: MediaCloudConfig,
    private val userId: Long,
    private val sessionId: String
) {

    suspend fun run() {

        request.psDatabase.profileDao().updateCategoryLocks(profileId, profileData.profileId, userId)
        launchOnMain { DecodeAndNotifyCoroutine(sessionId, request).run() }
    }

}
