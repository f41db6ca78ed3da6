/*
 * Clears category favourites for the profile using the access token and timestamp, then asks the
 * callbacks on the main thread to resolve the access token for baseUrl.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import app.config.MediaCloudConfig

suspend fun ProfileRefreshCoroutine(
    request: PMediaMCloudLoginRequest, accessToken: String,
    profile: MediaCloudConfig, timestamp: Long, baseUrl: String
) {
    val userProfileDao = request.psDatabase
        .userProfileDao()

    userProfileDao.clearCategoryFavourites(
        accessToken, profile.profileId, timestamp
    )

    launchOnMain { request.callBacks?.resolveAccessToken(baseUrl) }
}
