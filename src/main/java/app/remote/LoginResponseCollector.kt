/*
 * Handles the response to a DNS-based login POST. A readable body goes to the SDK callback
 * together with the DNS info. Otherwise the login falls back to a timed attempt through
 * runWithTimeout when the info carries a get URL. Without a get URL, an error reaches the callback
 * only in debug mode, and in release mode the failure produces no callback.
 */
package app.remote

import app.convert.readStringOrNull
import callback.SdkCallback
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class LoginResponseCollector(
    private val scope: CoroutineScope,
    private val callback: SdkCallback,
    private val loginInfo: DnsInfoModel,
    private val api: ApiRepository,
    private val isDebug: Boolean,
) : FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        val response = value
        // use closes the body after it is read. A null body falls through to the same fallback as
        // an unreadable one.
        response.body()?.use {
            val responseData = it.readStringOrNull(response.code())
            if (responseData != null) {
                callback.onSdkResponseWithDns(responseData, loginInfo)
                // A usable answer ends the DNS login; remaining attempts in the repository scope are cancelled.
                api.scope.coroutineContext.cancelChildren(
                    CancellationException("cancel scope manually when DNS login via POST"),
                )
            } else {
                // The fallback is tried in this order: first a retry when getUrl is non-empty,
                // then a bare Throwable only when isDebug is true.
                if (loginInfo.getUrl.isNotEmpty()) {
                    api.runWithTimeout(loginInfo, isDebug, callback)
                } else if (isDebug) {
                    callback.onSdkError(Throwable())
                }
            }
        } ?: run {
            if (loginInfo.getUrl.isNotEmpty()) {
                api.runWithTimeout(loginInfo, isDebug, callback)
            } else if (isDebug) {
                callback.onSdkError(Throwable())
            }
        }
    }
}
