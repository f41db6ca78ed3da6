package app.remote

import callback.SdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Coroutine-based job that runs [AuthCodeLoginFlow] and forwards
 * the result to [callback].
 */
class ResultFlowJob(
    private val callback: SdkCallback,
    private val client: ApiRepository,
    private val key: String
) {
    /** Executes the API call and forwards results or errors via the [SdkCallback]. */
    suspend operator fun invoke() {
        // Request failures reach SdkErrorHandlerG through catch; a failure thrown by
        // ResponseBodyForwarder is downstream of catch and propagates to the caller.
        flow { AuthCodeLoginFlow(client, key).flow().collect(this) }
            .flowOn(Dispatchers.IO)
            .catch { SdkErrorHandlerG(callback).invoke(this, it, null) }
            .collect(ResponseBodyForwarder(callback))
    }
}
