/*
 * Posts a history entry's parameters for a profile and sends the HTTP response to a history
 * collector. Any exception thrown before collection goes to the callback's error handler instead.
 */
package app.remote

import callback.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AddHistoryCollect(
    private val repository: MediaRepository,
    private val profileId: String,
    private val params: HashMap<String, Any>,
    private val callback: ResultCallback
) {
    suspend fun run() {
        flow {
            // execute() blocks, so flowOn(Dispatchers.IO) below moves this block off the caller's
            // thread. The catch that follows only sees failures raised here, not failures inside
            // the collector.
            val result = repository.apiInterface.addHistoryToMM(profileId, params).execute()
            emit(result)
        }.flowOn(Dispatchers.IO).catch { e ->
            ErrorCallbackSuspend(callback)(this, e)
        }.collect(HistoryResponseCollector(callback))
    }
}
