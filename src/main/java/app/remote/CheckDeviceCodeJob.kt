package app.remote

import callback.SdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody

/**
 * Posts the device code and MAC address ([CheckDeviceCodeFlowLambda]) and hands the body text to
 * the callback; a failed request reaches its onSdkError.
 */
class CheckDeviceCodeJob(
    private val repository: ApiRepository,
    private val postUrl: String,
    private val deviceCode: RequestBody,
    private val macAddress: RequestBody,
    private val callback: SdkCallback
) {
    suspend operator fun invoke() {
        flow { CheckDeviceCodeFlowLambda(repository, postUrl, deviceCode, macAddress)(this) }
            .flowOn(Dispatchers.IO)
            .catch { callback.onSdkError(it) }
            .collect(ResponseBodyTextCollector(callback))
    }
}
