/*
 * Chooses the login path by login type. ONESTREAM logins run a multipart post in a new coroutine
 * on the repository scope. Every other type goes through loginWithCredentials, using the player
 * API URL, a credentials form body and a credentials URL built from the base URL, user name and
 * password.
 */
package app.remote

import com.dorvobex.purplesdk.sdkexts.credentialsFormBody
import com.dorvobex.purplesdk.sdkexts.credentialsUrl
import com.dorvobex.purplesdk.sdkexts.playerApiUrl
import com.dorvobex.purplesdk.sdknums.PSLoginType
import kotlinx.coroutines.launch
import callback.SdkCallback

class LoginTypeDispatcher(
    private val api: ApiRepository,
    private val callback: SdkCallback,
) {
    // Returns the launched job for ONESTREAM logins, Unit otherwise.
    operator fun invoke(
        loginType: PSLoginType,
        baseUrl: String,
        userName: String,
        pwd: String,
    ): Any {
        // The launched job is not joined, so for ONESTREAM the callback fires asynchronously after
        // invoke returns.
        return if (loginType == PSLoginType.ONESTREAM) {
            api.scope.launch {
                with(MultipartPostLambda(api, baseUrl, userName, pwd, callback)) { invoke() }
            }
        } else {
            api.loginWithCredentials(
                playerApiUrl(baseUrl),
                credentialsFormBody(userName, pwd),
                credentialsUrl(baseUrl, userName, pwd),
                callback,
            )
            // The explicit Unit makes both branches produce a value for the Any return type.
            Unit
        }
    }
}
