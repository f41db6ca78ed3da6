/*
 * Calls deleteCategoryFlow for the key inside a flow builder on the IO dispatcher; upstream
 * failures go to ErrorReporter and any emitted value goes to StringResponseCollector3 with the
 * callback.
 */
package app.remote

import callback.ResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun CoroutineScope.observeKeyedFlow(
    repository: MediaRepository,
    key: String,
    callback: ResultCallback
) {
    kotlinx.coroutines.flow.flow { deleteCategoryFlow(repository, key) }
        .flowOn(Dispatchers.IO)
        .catch {
            ErrorReporter(callback)(this, it)
        }
        .collect(
            StringResponseCollector3(this, callback)
        )
}
