/*
 * Loads history on Dispatchers.IO, sends each response to HistoryResponseCollector2, and routes
 * upstream errors to SdkErrorHandlerJ.
 */
package app.remote

import callback.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CollectErrorFlow(
    private val apiRepository: MediaRepository,
    private val token: String,
    private val callback: ResultCallback
) {
    suspend fun execute() {
        flow {
            // The builder's own collector is passed in, so HistoryFlow emits straight into this
            // flow.
            apiRepository.HistoryFlow(this, token)
        }.flowOn(Dispatchers.IO)
            .catch(SdkErrorHandlerJ(callback))
            .collect(HistoryResponseCollector2(callback))
    }
}
