/*
 * Runs registerUserFlow for a cloud user on the IO dispatcher. Upstream failures go to
 * SdkCallback2 through SdkErrorHandlerC, and ResponseErrorCollector handles each emitted response.
 */
package app.remote

import kotlinx.coroutines.CoroutineScope
import callback.SdkCallback2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class CloudUserFetchFlow(
    private val api: CloudUserService,
    private val userName: String,
    private val params: Map<String, String>,
    private val callback: SdkCallback2,
) {
    suspend fun run(scope: CoroutineScope) {
        // catch covers only upstream stages, so exceptions thrown inside the collector are not
        // routed to SdkErrorHandlerC.
        registerUserFlow(api, userName, params)
            .flowOn(Dispatchers.IO)
            .catch(SdkErrorHandlerC(callback))
            .collect(ResponseErrorCollector(scope, callback))
    }
}
