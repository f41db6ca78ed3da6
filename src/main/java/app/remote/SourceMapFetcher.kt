/*
 * Runs CreateDefaultProfileFlow with the given parameters inside a flow on the IO dispatcher,
 * collects each emission with a ScopedUserProfileCollector tied to this scope, and reports
 * upstream errors to the callback.
 */
package app.remote

import callback.ResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun CoroutineScope.sourceMapFetcher(
    repository: MediaRepository,
    key: String,
    params: Map<String, String>,
    callback: ResultCallback
) {
    kotlinx.coroutines.flow.flow { CreateDefaultProfileFlow(repository, key, params).run(this) }
        .flowOn(Dispatchers.IO)
        .catch { callback.onSdkError(it) }
        .collect(ScopedUserProfileCollector(this, callback))
}
