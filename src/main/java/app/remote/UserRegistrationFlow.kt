/*
 * Synchronously executes the registration call with type and form parameters, emitting the raw
 * Retrofit Response to the collector.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun MediaRepository.UserRegistrationFlow(
    collector: FlowCollector<Response<ResponseBody>>,
    type: String,
    paramHashMap: Map<String, String>
) = collector.emit(
    apiInterface.registerMMUser(
        type, paramHashMap
    ).execute()
)
