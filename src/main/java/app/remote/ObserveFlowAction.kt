/*
 * Posts the DNS request's post body to its post URL on the IO dispatcher and hands each response
 * to a LoginResponseCollector, together with the scope, request, service and forceRefresh flag. An
 * exception from the post goes instead to service.ErrorRecovery with the same request, flag and
 * callback.
 */
package app.remote

import callback.SdkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ObserveFlowAction(
    private val scope: CoroutineScope,
    private val service: ApiRepository,
    private val request: DnsInfoModel,
    private val forceRefresh: Boolean,
    private val callback: SdkCallback
) {
    suspend fun run() {
        val postUrl = request.postUrl
        val postBody = request.postBody
        flow {
            // collect(this) re-emits every CommonPostFlow value into this outer flow, so the
            // flowOn and catch below also apply to it.
            CommonPostFlow(service, postUrl, postBody)().collect(this)
        }.flowOn(Dispatchers.IO)
            .catch { e ->
                service.ErrorRecovery(e, request, forceRefresh, callback)
            }.collect(LoginResponseCollector(scope, callback, request, service, forceRefresh))
    }

}
