/*
 * Runs AddDeviceFlow's request on the IO dispatcher and passes each response to a
 * ResponseBodyStringCollector tied to this scope.
 */
package app.remote

import callback.SdkCallback2
import com.dorvobex.purplesdk.sdkmodels.cloudsync.AddDeviceModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun CoroutineScope.addDeviceFlow2(
    repository: CloudUserService,
    key: String,
    device: AddDeviceModel,
    callback: SdkCallback2
) {
    // catch sits before collect, so it reports only upstream failures to onSdkError.
    AddDeviceFlow(repository, key, device).toFlow()
        .flowOn(Dispatchers.IO)
        .catch { callback.onSdkError(it) }
        .collect(ResponseBodyStringCollector(this, callback))
}
