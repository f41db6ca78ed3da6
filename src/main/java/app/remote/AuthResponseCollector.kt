/*
 * Turns an authentication HTTP response into SDK callbacks. An auth_token string in the body is
 * reported and then triggers the credentials request. Missing bodies, error bodies and malformed
 * JSON each become an error passed to onSdkError. It is used as a flow collector, so emit just
 * forwards to handleResponse.
 */
package app.remote

import callback.SdkCallback
import com.dorvobex.purplesdk.sdkexception.AccountExpiredException
import com.dorvobex.purplesdk.sdkexts.credentialsUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class AuthResponseCollector(
    private val scope: CoroutineScope,
    private val callback: SdkCallback,
    private val repository: ApiRepository,
    private val tokenKey: String,
    private val sessionId: String,
    private val secret: String
) : FlowCollector<Response<ResponseBody>> {

    override suspend fun emit(value: Response<ResponseBody>) {
        handleResponse(value)
    }

    suspend fun handleResponse(response: Response<ResponseBody>) {
        // Retrofit leaves body null for unsuccessful responses, so the error body is parsed here
        // instead, and the early return keeps the token branch from running.
        if (response.body() == null) {

            val errorBody = response.errorBody()
            if (errorBody != null) {
                errorBody.use {
                    try {
                        val json = JSONObject(it.string())
                        if (json.has("errors") && json.get("errors") is JSONObject) {
                            val errorObject = json.getJSONObject("errors")
                            if (errorObject.has("message")) {
                                // Only the exact message "Line is expired" yields
                                // AccountExpiredException; any other message, a missing message or
                                // a missing errors object all give "Unknown error".
                                if (errorObject.getString("message") == "Line is expired") {
                                    callback.onSdkError(AccountExpiredException("Line is expired"))
                                } else {
                                    callback.onSdkError(Throwable("Unknown error"))
                                }
                            } else {
                                callback.onSdkError(Throwable("Unknown error"))
                            }
                        } else {
                            callback.onSdkError(Throwable("Unknown error"))
                        }
                    } catch (e: Exception) {
                        // Unreadable or non-JSON error content ends as a Throwable with no
                        // message.
                        callback.onSdkError(Throwable())
                    }
                }
            } else {
                callback.onSdkError(Throwable())
            }
            return
        }

        // The null case returned above, so the assertion holds here; use closes the body after it
        // is read.
        response.body()!!.use { body ->
            try {
                val json = JSONObject(body.string())
                // auth_token must be a JSON string; a number or object under that key falls
                // through to the error checks.
                if (json.has("auth_token") && json.get("auth_token") is String) {
                    val token = json.getString("auth_token")
                    // credentialsUrl is built from the constructor's tokenKey, sessionId and
                    // secret, not from the token just received.
                    callback.onSdkToken(token)
                    // Continue with the credentials request once the token is known
                    ApiRepository.fetchWithCallback(
                        callback,
                        repository,
                        credentialsUrl(tokenKey, sessionId, secret)
                    )
                } else {
                    if (json.has("errors") && json.get("errors") is JSONObject) {
                        val errorObject = json.getJSONObject("errors")
                        if (errorObject.has("message")) {
                            if (errorObject.getString("message") == "Line is expired") {
                                callback.onSdkError(AccountExpiredException("Line is expired"))
                            } else {
                                callback.onSdkError(Throwable("Unknown error"))
                            }
                        } else {
                            callback.onSdkError(Throwable("Unknown error"))
                        }
                    } else {
                        callback.onSdkError(Throwable("Invalid response format"))
                    }
                }
            } catch (e: Exception) {
                // Exceptions from parsing, from onSdkToken or from fetchWithCallback all land here
                // as a Throwable with no message.
                callback.onSdkError(Throwable())
            }
        }
    }
}
