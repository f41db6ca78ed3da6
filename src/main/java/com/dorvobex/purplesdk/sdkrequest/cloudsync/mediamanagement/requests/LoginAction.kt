/*
 * Logs a user in to the media cloud: the credentials are saved to TokenStore, then posted to the
 * login endpoint, and LoginMediaMUserCallback handles the reply.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import store.TokenStore
import com.dorvobex.purplesdk.sdkexts.loginPathUrl
import com.dorvobex.purplesdk.sdkmodels.PurpleMediaDataLoginCModel

internal class LoginAction(
    private val request: PMediaMCloudLoginRequest
) : (String, String, String) -> Unit {
    override operator fun invoke(
        baseUrl: String,
        userName: String,
        password: String
    ) {
        val loginPayload = mapOf("username" to userName, "password" to password)
        // Saved before the network call, so the store holds these credentials whatever the login
        // outcome.
        TokenStore.saveMediaLoginModel(PurpleMediaDataLoginCModel(userName, password,))
        request.psMediaManagementCloudApiRepository.loginApi(loginPathUrl(baseUrl),
            loginPayload,
            callback = LoginMediaMUserCallback(request))
    }
}
