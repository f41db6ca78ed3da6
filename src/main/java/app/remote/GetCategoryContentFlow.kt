/*
 * Fetches one category's content by id in a blocking call and emits the untyped response body to
 * the collector.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class GetCategoryContentFlow(private val repository: MediaRepository, private val categoryId: String) {
    suspend fun run(collector: FlowCollector<Response<ResponseBody>>) {
        val result = repository.apiInterface.getCategoryContentMM(categoryId).execute()
        collector.emit(result)
    }

}
