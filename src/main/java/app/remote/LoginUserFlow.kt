/*
 * A cold flow that emits one executed login result built from the token and fields.
 */
package app.remote

import kotlinx.coroutines.flow.flow

class LoginUserFlow(
    private val apiRepository: MediaRepository,
    private val token: String,
    private val fields: Map<String, String>
) {

    fun execute() = flow {
        emit(apiRepository.apiInterface.loginMMUser(token, fields).execute())
    }
}
