/*
 * Collects categoryContentFlow on Dispatchers.IO into ResponseBodyCollector3. Upstream failures go
 * to StringListenerErrorSuspendAlt, and the flow then ends without a value.
 */
package app.remote

import callback.ResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FetchRepoFlow(
    private val receiver: CoroutineScope,
    private val apiRepository: MediaRepository,
    private val token: String,
    private val callback: ResultCallback
) {
    suspend fun execute() {
        // No wrapping builder is needed, because flowOn applies directly to the returned flow.
        categoryContentFlow(apiRepository, token
        ).flowOn(Dispatchers.IO)
            .catch(StringListenerErrorSuspendAlt(callback))
            .collect(ResponseBodyCollector3(receiver, callback))
    }
}
