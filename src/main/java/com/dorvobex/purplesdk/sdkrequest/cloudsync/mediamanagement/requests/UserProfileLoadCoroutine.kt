/*
 * Loads user profiles from the database, all of them when profileList is false or only those
 * matching userProfileIds when it is true, and hands the result to the callbacks on the main
 * thread.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain

suspend fun UserProfileLoadCoroutine(
    userProfileIds: List<String>,
    profileList: Boolean,
    request: PMediaMCloudLoginRequest
) {
    val userProfiles = if (!profileList) {
        request.psDatabase.userProfileDao().getAllUserProfiles()
    } else {
        request.psDatabase.userProfileDao().getSelectedClodProfileData(
            userProfileIds
        )
    }
    launchOnMain {
        request.callBacks?.notifyUserProfilesResolved(userProfiles)
    }
}
