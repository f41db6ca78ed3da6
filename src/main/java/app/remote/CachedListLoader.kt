/*
 * Runs the cloud-user playlist flow on the IO dispatcher and hands each emitted response to
 * ResponseBodyCollectorB.
 */
package app.remote

import callback.SdkCallback2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

internal suspend fun CoroutineScope.cachedListLoader(
    client: SdkClient,
    uid: String,
    header: Map<String, String>,
    callback: SdkCallback2
) {
    AddPlaylistCloudUserFlow(client, uid, header)()
        .flowOn(Dispatchers.IO)
        .catch {
            // Catches only upstream failures; exceptions thrown by the collector below propagate
            // to the caller.
            SdkErrorHandlerD(callback).invoke(this, it, null)
        }
        .collect(
            ResponseBodyCollectorB(this, client, callback)
        )
}
