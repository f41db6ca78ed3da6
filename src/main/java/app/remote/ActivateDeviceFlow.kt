package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Flow body that performs the device activation request and emits the response.
 */
class ActivateDeviceFlow(private val client: CloudUserService, private val credential: String, private val params: Map<String, String>) {
    /**
     * A blocking execute() call; one response is emitted, and network failures are thrown to the
     * surrounding flow's catch rather than emitted.
     */
    suspend operator fun invoke(pendingValue: FlowCollector<Response<ResponseBody>>) {
        pendingValue.emit(client.apiInterface.activateDeviceCloudUser(credential, params).execute())
    }
}
