/*
 * Sends a request body to the given URL through deleteBulkHistoryMM on the IO dispatcher. The
 * response goes to a BulkDeleteResponseCollector; exceptions from the call go to the callback's
 * error handler.
 */
package app.remote

import callback.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody

class UploadBodyAction(
    private val repository: MediaRepository,
    private val url: String,
    private val body: RequestBody,
    private val callback: ResultCallback
) {

    suspend fun run() {
        flow {
            // execute() blocks the thread, which is why this block runs under
            // flowOn(Dispatchers.IO) and not on the caller's dispatcher.
            val result = repository.apiInterface.deleteBulkHistoryMM(url, body).execute()
            emit(result)
        }.flowOn(Dispatchers.IO).catch { e ->
            StringListenerErrorSuspendCopy(callback)(this, e)
        }.collect(BulkDeleteResponseCollector(callback))
    }

}
