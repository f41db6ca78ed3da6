/*
 * Sends a parental PIN change for one profile with the given parameter map, blocking on execute,
 * and emits the raw Response whatever its status.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ChangeParentalPinFlow(
    private val client: MediaRepository,
    private val profileId: String,
    private val params: Map<String, String>
) {
    suspend fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
        val response = client.apiInterface.changeProfileParentalPinMMUser(profileId, params).execute()
        collector.emit(response)
    }
}
