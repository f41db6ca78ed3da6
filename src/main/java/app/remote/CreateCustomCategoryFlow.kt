/*
 * Makes one blocking createCustomCategoryMM call with the category name and params, then emits the
 * Response to the collector, whether or not it succeeded.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class CreateCustomCategoryFlow(
    private val repository: MediaRepository,
    private val categoryName: String,
    private val params: HashMap<String, Any>
) {
    suspend fun run(collector: FlowCollector<Response<ResponseBody>>) {
        val resp = repository.apiInterface.createCustomCategoryMM(categoryName, params).execute()
        collector.emit(resp)
    }
}
