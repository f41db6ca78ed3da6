/*
 * Makes the device-code check POST with the device code and MAC address bodies and emits the raw
 * Retrofit response into a flow collector.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

class CheckDeviceCodeFlowLambda(
    private val repository: ApiRepository,
    private val postUrl: String,
    private val deviceCode: RequestBody,
    private val macAddress: RequestBody
) {
    /**
     * execute() blocks the calling thread, so this should run inside a flow moved to an IO
     * dispatcher.
     */
    suspend operator fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
        collector.emit(
            repository.psApiInterface
                .postCheckDeviceCodeApiCall(postUrl, deviceCode, macAddress)
                .execute()
        )
    }
}
