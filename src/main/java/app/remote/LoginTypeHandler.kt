/*
 * Chooses how to serve a request from the login type. Only ONESTREAM launches an ApiRequestJob on
 * the service's scope; every other type reports an IllegalStateException to the callback straight
 * away.
 */
package app.remote

import com.dorvobex.purplesdk.sdknums.PSLoginType
import callback.SdkCallback
import kotlinx.coroutines.launch

class LoginTypeHandler(private val service: ApiRepository, private val callback: SdkCallback) {

    /**
     * The result type is Any because one branch yields the launched Job and the other yields the
     * result of onSdkError.
     */
    operator fun invoke(loginType: PSLoginType, baseUrl: String, token: String): Any =
        when (loginType) {
            PSLoginType.ONESTREAM -> {
                service.scope.launch {
                    ApiRequestJob(service, baseUrl, token, callback).run(this)
                }
            }

            else -> {
                callback.onSdkError(
                    IllegalStateException("Not supported with this login type")
                )
            }
        }


}
