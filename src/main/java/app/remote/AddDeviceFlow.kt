package app.remote

import com.dorvobex.purplesdk.sdkmodels.cloudsync.AddDeviceModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Class: AddDeviceFlow
 *
 * Description:
 * This class exposes a flow that adds a device to a cloud user.
 * It performs a synchronous network call using Retrofit and emits the response in a Flow.
 *
 * Usage:
 * - Call `.toFlow()` and collect the response in a coroutine scope.
 */
class AddDeviceFlow (
    private val deviceRepository: CloudUserService,
    private val userId: String,
    private val model: AddDeviceModel
){
    /**
     * This executes a blocking network call and emits the response within a coroutine flow.
     */
    fun toFlow(): Flow<Response<ResponseBody>> = flow {
        // execute() blocks the calling thread, so the collector must apply flowOn(Dispatchers.IO)
        // or collect off the main thread. A non-2xx status is still emitted as a response rather
        // than thrown.
        val response = deviceRepository.apiInterface.addDeviceCloudUser(userId, model).execute()
        // Exactly one response is emitted, and then the flow completes.
        emit(response)
    }
}
