/*
 * Runs the delete-history request on the IO dispatcher, reports upstream failures through
 * SdkErrorHandlerF with the callback, and passes each emitted response to
 * StringResponseCollector4.
 */
package app.remote

import callback.ResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun CoroutineScope.namedCollectJob(
    repository: MediaRepository,
    identifier: String,
    callback: ResultCallback
) {
    DeleteHistoryFlow(repository, identifier).execute()
        .flowOn(Dispatchers.IO)
        .catch {
            SdkErrorHandlerF(callback)(this, it)
        }
        .collect(
            StringResponseCollector4(this, callback)
        )
}
