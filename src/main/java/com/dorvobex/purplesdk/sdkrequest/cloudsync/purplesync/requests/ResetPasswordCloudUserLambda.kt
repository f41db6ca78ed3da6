/*
 * Sends a password reset: the email, new password and confirmation go into one parameter map. The
 * map is sent to the URL from resetPasswordUrl(baseUrl) through the login request's repository,
 * and the reply goes to ResetPasswordCallback.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkexts.resetPasswordUrl
import kotlin.jvm.functions.Function4

class ResetPasswordCloudUserLambda(private val request: PCloudLoginRequest) : Function4<String, String, String, String, Unit> {
    override fun invoke(baseUrl: String, email: String, newPassword: String, confirmPassword: String) {
        val params = mapOf(
            "email" to email,
            "new_password" to newPassword,
            "confirm_password" to confirmPassword
        )

        request.psCloudApiRepository.resetPassword(
            resetPasswordUrl(baseUrl), params, ResetPasswordCallback(request)
        )
    }
}
