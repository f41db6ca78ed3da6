/*
 * Wraps a blocking POST of the given body to the given URL in a cold flow that emits the raw
 * Retrofit response each time it is collected.
 */
package app.remote

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

class CommonPostFlow(
    private val repository: ApiRepository,
    private val liveTVCategoriesUrl: String,
    private val authData: RequestBody,
) {
    operator fun invoke(): Flow<Response<ResponseBody>> {
        return flow {
            // execute() blocks the collecting thread, and non-2xx responses are emitted, not
            // thrown.
            val x = repository.apiInterface.commonPostApiCall(liveTVCategoriesUrl, authData).execute()
            emit(x)
        }
    }
}
