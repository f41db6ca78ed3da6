/*
 * Implements a three-argument function that sends a change-password request. It maps the current
 * and new password to form keys and hands them, with the URL built from baseUrl, to the login
 * request's repository.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkexts.changePasswordUrl
import kotlin.jvm.functions.Function3

class ChangePasswordCloudUserLambda(private val request: PCloudLoginRequest) : Function3<String, String, String, Unit> {
    override fun invoke(baseUrl: String, currentPassword: String, newPassword: String) {
        val params = mapOf(
            "current_password" to currentPassword,
            "new_password" to newPassword
        )
        request.psCloudApiRepository.changePassword(
            changePasswordUrl(baseUrl), params, ChangePasswordCallback(request)
        )
    }
}
