/*
 * Makes one blocking deleteProfileMMUser call for profileId and emits its Response to the
 * collector, successful or not.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class DeleteProfileFlow(
    private val repository: MediaRepository,
    private val profileId: String
) {
    suspend fun run(collector: FlowCollector<Response<ResponseBody>>) {
        val resp = repository.apiInterface.deleteProfileMMUser(profileId).execute()
        collector.emit(resp)
    }
}
