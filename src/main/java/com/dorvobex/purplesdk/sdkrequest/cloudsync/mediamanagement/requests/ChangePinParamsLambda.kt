/*
 * Sends a new parental pin for one profile to the cloud. The pin goes into the body under
 * new_parental_pin and is also passed on its own, while ChangeProfileParentalPinCallback gets the
 * pin and timestamp to handle the reply.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkexts.parentalPinUrl
import app.config.MediaCloudConfig

internal class ChangePinParamsLambda(
    private val timestamp: Long,
    private val request: PMediaMCloudLoginRequest,
    private val config: MediaCloudConfig,
    private val pin: String,
    private val baseUrl: String
) : (String) -> Unit {

    override operator fun invoke(profileId: String) {
        val params = mapOf(
            "new_parental_pin" to pin
        )
        // The profile id is used both to build the URL path and as a separate argument.
        request.psMediaManagementCloudApiRepository.executeProfileUpdateFetch(
            url = parentalPinUrl(baseUrl, profileId),
            profileId = profileId,
            newParentalPin = pin,
            params = params,
            callback = ChangeProfileParentalPinCallback(
                request = request,
                config = config,
                pin = pin,
                timestamp = timestamp
            )
        )
    }
}
