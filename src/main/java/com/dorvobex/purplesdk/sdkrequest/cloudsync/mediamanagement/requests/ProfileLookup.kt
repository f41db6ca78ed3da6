/*
 * Given a profile id, builds the delete-profile URL from baseUrl and sends the request, with
 * DeleteProfileMediaCallback handling the response using config and id.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.MediaCloudConfig

import com.dorvobex.purplesdk.sdkexts.deleteProfileUrl

internal class ProfileLookup(
    private val request: PMediaMCloudLoginRequest,
    private val baseUrl: String,
    private val config: MediaCloudConfig,
    private val id: Long
): Function1<String, Unit> {
    override fun invoke(profileId: String) {
        val deleteProfileApiUrl = deleteProfileUrl(baseUrl, profileId)
        // The same profileId goes both into the URL and into the request's second argument.
        request.pSMediaManagementCloudApiRepository.invokeRequest(
            deleteProfileApiUrl, profileId, DeleteProfileMediaCallback(
                request, config, id
            )
        )
    }
}
