/*
 * Runs ActivateDeviceFlow with the given parameters inside a flow on the IO dispatcher, collects
 * its emissions with a JsonDataCollector bound to this scope, and reports upstream errors to the
 * callback.
 */
package app.remote

import callback.SdkCallback2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun CoroutineScope.mapFlowLoader(
    repository: CloudUserService,
    key: String,
    params: Map<String, String>,
    callback: SdkCallback2
) {
    kotlinx.coroutines.flow.flow { ActivateDeviceFlow(repository, key, params)(this) }
        .flowOn(Dispatchers.IO)
        .catch { callback.onSdkError(it) }
        .collect(JsonDataCollector(this, callback))
}
