/*
 * Sends a profile-access request that carries the configured PIN for a given profile id. Invoking
 * it builds the parameter map and endpoint, gets a result callback from the login request, then
 * launches fetchAndCatchLambda in the repository's scope without waiting for it.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkexts.profileAccessUrl
import app.config.MediaCloudConfig
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.launch

internal class AccessProfileWithPin(
    private val loginRequest: PMediaMCloudLoginRequest,
    private val baseUrl: String,
    private val profile: MediaCloudConfig,
    private val value: Long
) : Function1<String, Unit> {
    override operator fun invoke(profileId: String) {
        // Only the PIN goes into the request body; value is passed to the callback alone.
        val profileAccessParams = mapOf(
            "pin" to profile.pin.toString()
        )
        val profileAccessUrl = baseUrl.profileAccessUrl(profileId)
        val resultCallback = loginRequest.accessProfileMediaMUserCallback(
            profileId,
            value
        )
        with(loginRequest.pSMediaManagementCloudApiRepository) {
            scope.launch {
                fetchAndCatchLambda(
                    profileAccessUrl,
                    profileAccessParams,
                    resultCallback
                )
            }
        }
    }
}
