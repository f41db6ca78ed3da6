/*
 * Starts a password reset by posting the given email to the forgot-password endpoint under the
 * call's base URL. A request-bound callback handles the reply.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkexts.forgotPasswordUrl

// Forget password action
class ForgetPasswordAction(private val request: PCloudLoginRequest):(String,String) -> Unit  {

    override fun invoke(baseUrl:String, email:String) {
        request.psCloudApiRepository.forgetPassword(
            baseUrl.forgotPasswordUrl(),
            mapOf("email" to email),
            forgetPasswordCloudUserCallback(request)
        )

    }
}
