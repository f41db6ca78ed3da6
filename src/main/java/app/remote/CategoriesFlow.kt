/*
 * Runs the categories request for one profile as a blocking execute call and hands the raw
 * Response, success or error, to the collector.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class CategoriesFlow(
    private val client: MediaRepository,
    private val profileId: String
) {
    suspend fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
        val response = client.apiInterface.getCategoriesByProfileIdMM(profileId).execute()
        collector.emit(response)
    }
}
