/*
 * Sends a profile-image change for a profile as a string map and emits the blocking call's raw
 * response to the collector.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ChangeProfileImageFlow(
    private val repository: MediaRepository,
    private val profileId: String,
    private val profileData: Map<String, String>
) {
    suspend fun run(collector: FlowCollector<Response<ResponseBody>>) {
        val result = repository.apiInterface.changeProfileImageMMUser(profileId, profileData).execute()
        collector.emit(result)
    }

}
