/*
 * Collects raw Retrofit responses for an SDK listener: a valid body string goes to onSdkResponse,
 * while a missing or invalid body either retries through ApiRepository.fetchWithCallback when a
 * retry key exists or reports an empty Throwable.
 */
package app.remote

import app.convert.JsonFieldReader
import callback.SdkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response
import kotlin.io.use

class ResponseBodyCollector2(
    private val scope: CoroutineScope,
    private val listener: SdkCallback,
    private val retryKey: String?,
    private val repository: ApiRepository
) : FlowCollector<Response<ResponseBody>> {

    override suspend fun emit(value: Response<ResponseBody>) = handleResponse(value)

    suspend fun handleResponse(response: Response<ResponseBody>) {
        val body = response.body()
        if (body == null) {
            // No body: retry through the repository when a retry key is present
            if (retryKey != null) {
                ApiRepository.fetchWithCallback(listener, repository, retryKey)
            } else {
                listener.onSdkError(Throwable())
            }
            return
        }
        // use closes the body once it is read; string() consumes the stream, so the text is kept
        // in responseString for both the check and the delivery.
        body.use {
            val responseString = it.string()
            // JsonFieldReader judges validity from the HTTP code and the body text together.
            if (JsonFieldReader.isValidUserResponse(response.code(), responseString)) {
                listener.onSdkResponse(responseString)
            } else if (retryKey != null) {
                ApiRepository.fetchWithCallback(listener, repository, retryKey)
            } else {
                listener.onSdkError(Throwable())
            }
        }
    }
}
