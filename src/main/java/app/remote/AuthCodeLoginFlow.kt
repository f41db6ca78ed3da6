/*
 * Wraps the blocking Retrofit auth-code login call in a cold flow that emits its single response
 * once per collection.
 */
package app.remote

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class AuthCodeLoginFlow(
    private val api: ApiRepository,
    private val authCode: String,
) {
    fun flow(): Flow<Response<String>> =
        flow {
            emit(api.apiInterface.authLoginWithCode(authCode).execute())
        }
}
