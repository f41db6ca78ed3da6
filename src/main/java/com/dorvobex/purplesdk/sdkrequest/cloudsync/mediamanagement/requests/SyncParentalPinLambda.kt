/*
 * Chooses between ChangePinParamsLambda and ProfileSyncCoroutine for a pin change. Both receive
 * the same pin and timestamp, and the branch is fixed by the value of config.profileId when invoke
 * runs.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.MediaCloudConfig
import kotlinx.coroutines.launch

internal class SyncParentalPinLambda(
    private val request: PMediaMCloudLoginRequest,
    private val config: MediaCloudConfig
) : (String, Long, String) -> Unit {

    override operator fun invoke(baseUrl: String, timestamp: Long, newParentalPin: String) {
        // Sends the change to the cloud when a profile id is known, otherwise updates only the local data
        config.profileId?.also {
            ChangePinParamsLambda(
                timestamp = timestamp,
                request = request,
                config = config,
                pin = newParentalPin,
                baseUrl = baseUrl
            )
                .invoke(profileId = it)
        }
            ?: request.dbScope.launch {
                // An empty name is passed here, so LoginResultCoroutine later receives an empty
                // string, and baseUrl is not used on this path.
                ProfileSyncCoroutine(
                    request = request,
                    newParentalPin = newParentalPin,
                    config = config,
                    timestamp = timestamp,
                    name = ""
                ).invoke()
            }
    }
}
