/*
 * Emits the blocking Retrofit response of a subtitle lookup for the given key; requestFlowLoader
 * runs it on the IO dispatcher.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun FlowCollector<Response<ResponseBody>>.subtitleFetchFlow(
    repository: MediaRepository,
    lookupKey: String
) {
    emit(
        repository.apiInterface
            .fetchSubtitles(lookupKey)
            .execute()
    )
}
