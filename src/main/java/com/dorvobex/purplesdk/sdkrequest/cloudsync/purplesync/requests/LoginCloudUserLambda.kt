/*
 * Starts a cloud login from a base URL, email and password, and hands the reply to a LoginCallback
 * bound to the same PCloudLoginRequest.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkexts.loginUrl
import com.dorvobex.purplesdk.sdkmodels.PurpleUserLoginCModel
import kotlin.jvm.functions.Function3
import store.TokenStore

class LoginCloudUserLambda(private val request: PCloudLoginRequest) : Function3<String, String, String, Unit> {
    override fun invoke(baseUrl: String, email: String, password: String) {
        val params = mapOf(
            "email" to email,
            "password" to password
        )

        // The credentials are stored before the request is sent, regardless of how the request
        // later ends.
        TokenStore.savePurpleLoginModel(PurpleUserLoginCModel(email, password))

        request.psCloudApiRepository.fetchLogin(
            loginUrl(baseUrl), params, LoginCallback(request)
        )
    }
}
