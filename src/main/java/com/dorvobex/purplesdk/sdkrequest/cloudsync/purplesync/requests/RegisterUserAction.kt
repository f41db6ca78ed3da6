/*
 * Registers a new cloud user. Invoking it with a base URL and four strings sends them as
 * first_name, last_name, email and password fields to the register endpoint. All arguments are
 * plain strings, so their order must match the parameters.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkexts.registerUrl

// Register action
class RegisterUserAction(private val request: PCloudLoginRequest):(String,String,String,String,String) -> Unit  {

    override fun invoke(baseUrl:String,firstName:String,lastName:String,email:String,password:String) {
        request.psCloudApiRepository.registerUser(
            baseUrl.registerUrl(),
            mapOf(
                "first_name" to firstName,
                "last_name" to lastName,
                "email" to email,
                "password" to password
            ),
            registerCloudUserCallback(request)
        )

    }
}
