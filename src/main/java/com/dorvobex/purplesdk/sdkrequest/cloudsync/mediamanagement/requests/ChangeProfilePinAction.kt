/*
 * Sends a PIN change for one profile: invoke builds that profile's URL from baseUrl, puts newPin
 * in a one-key body, and starts MapLoadCollectorTask in the repository's coroutine scope.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkexts.changePinUrl
import app.config.MediaCloudConfig
import kotlinx.coroutines.launch
import app.remote.MapLoadCollectorTask

class ChangeProfilePinAction(
    private val accountId: Long,
    private val loginRequest: PMediaMCloudLoginRequest,
    private val callback: MediaCloudConfig,
    private val newPin: String,
    private val baseUrl: String,
) : Function1<String, Unit> {

    override fun invoke(profileId: String) {
        val body = mapOf(
            "new_pin" to newPin
        )

        val repo = loginRequest.psMediaManagementCloudApiRepository
        val url = baseUrl.changePinUrl(profileId)
        val pinCallback = ChangeProfilePinCallback(loginRequest, newPin, callback, accountId)

        // invoke returns as soon as the task is launched, and only ChangeProfilePinCallback sees
        // the outcome, together with newPin and accountId.
        repo.scope.launch {
            MapLoadCollectorTask(repo, url, body, pinCallback).run()
        }
    }
}
