/*
 * Emits the blocking Retrofit response of deleting one category, by id, into the current flow.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun FlowCollector<Response<ResponseBody>>.deleteCategoryFlow(
    repository: MediaRepository,
    categoryId: String
) {
    emit(
        repository.apiInterface
            .deleteCategoryMM(categoryId)
            .execute()
    )
}
