/*
 * Sends a login request body to the cloud through CommonPostFlow. The request runs on the IO
 * dispatcher, and each response goes to a collector that reports to the SDK callback.
 */
package app.remote

import kotlinx.coroutines.CoroutineScope
import callback.SdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody

class CloudLoginPostFlow(
    private val api: ApiRepository,
    private val baseUrl: String,
    private val body: RequestBody,
    private val userName: String?,
    private val callback: SdkCallback,
) {
    suspend fun run(scope: CoroutineScope) {
        // catch comes after flowOn, so it also sees failures from the IO stage and hands them to
        // errorFallbackHandler with the same user name.
        CommonPostFlow(api, baseUrl, body)
            .invoke()
            .flowOn(Dispatchers.IO)
            .catch { errorFallbackHandler(callback, api, userName, it) }
            .collect(ResponseBodyCollector2(scope, callback, userName, api))
    }
}
