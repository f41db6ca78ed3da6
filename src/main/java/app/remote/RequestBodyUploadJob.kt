package app.remote

import callback.SdkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import retrofit2.Response

class RequestBodyUploadJob(
    private val repository: ApiRepository,
    private val url: String,
    private val body: RequestBody,
    private val extraBody: RequestBody,
    private val callback: SdkCallback
) {
    /**
     * Posts device code bodies and returns the response text through onSdkResponse, even for HTTP
     * errors.
     */
    suspend fun run(scope: CoroutineScope) {
        val f = flow {
            emit(repository.apiInterface.postCheckDeviceCodeApiCall(url, body, extraBody).execute())
        }.flowOn(Dispatchers.IO).catch { e -> callback.onSdkError(e) }
        f.collect(object : FlowCollector<Response<okhttp3.ResponseBody>> {
            override suspend fun emit(v: Response<okhttp3.ResponseBody>) {
                scope.launch {
                    // Falls back to the error body text, or an empty string when there is none.
                    val s = v.body()?.string() ?: (if (v.errorBody() != null) v.errorBody()!!.string() else "")
                    callback.onSdkResponse(s ?: "")
                }
            }
        })
    }
}
