/*
 * Issues the delete-content request for a category with the supplied request body, blocking on
 * execute, and passes the unprocessed Response, including error statuses, to the collector.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

class DeleteCategoryContentFlow(
    private val client: MediaRepository,
    private val categoryId: String,
    private val body: RequestBody
) {
    suspend fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
        val response = client.apiInterface.deleteCategoryContentMM(categoryId, body).execute()
        collector.emit(response)
    }
}
