package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Flow body that performs the devices list request and emits the response.
 */
class DevicesListFlow(private val client: CloudUserService, private val credential: String) {
    /**
     * Synchronous execute() blocks, so this depends on the enclosing flowOn(Dispatchers.IO); it
     * emits exactly once.
     */
    suspend operator fun invoke(pendingValue: FlowCollector<Response<ResponseBody>>) {
        pendingValue.emit(client.apiInterface.getDevicesListCloudUser(credential).execute())
    }
}
