package app.remote

import callback.SdkCallback2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Coroutine-based job that runs [DevicesListFlow] and delivers
 * the result to [errorCallback].
 */
class DeviceFlowCollectJob(
    private val repository: CloudUserService,
    private val key: String,
    private val errorCallback: SdkCallback2
) {
    /** Runs [DevicesListFlow] on the IO dispatcher and forwards the device list or error via callbacks. */
    suspend operator fun CoroutineScope.invoke() {
        // The collector receives this CoroutineScope, so device results are handled on the
        // caller's scope while the blocking request itself stays on the IO dispatcher.
        flow { DevicesListFlow(repository, key)(this) }
            .flowOn(Dispatchers.IO)
            .catch { RawSdkErrorRelay3(errorCallback).invoke(this, it, null) }
            .collect(DeviceResponseCollector(this, errorCallback))
    }
}
