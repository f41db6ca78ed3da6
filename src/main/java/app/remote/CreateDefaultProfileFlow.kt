/*
 * Sends the default-profile data for a profile id as a string map and emits the blocking call's
 * raw response into the collector.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class CreateDefaultProfileFlow(
    private val repository: MediaRepository,
    private val profileId: String,
    private val profileData: Map<String, String>
) {
    suspend fun run(collector: FlowCollector<Response<ResponseBody>>) {
        val result = repository.apiInterface.createDefaultProfileMMUser(profileId, profileData).execute()
        collector.emit(result)
    }

}
