/*
 * Registers a media cloud user. It builds a parameter map from the username and password and sends
 * it to the registration URL derived from the base URL, and RegisterMediaMUserCallback receives
 * the result.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkexts.registrationUrl

class RegisterMediaMUserFunction(private val request: PMediaMCloudLoginRequest) :
    (String, String, String) -> Unit {
    override fun invoke(baseUrl: String, userName: String, password: String) {
        val parameter = mapOf(
            "username" to userName,
            "password" to password
        )
        request.psMediaManagementCloudApiRepository.registerMediaMUser(
            baseUrl.registrationUrl(),
            parameter, RegisterMediaMUserCallback(request)
        )
    }
}
