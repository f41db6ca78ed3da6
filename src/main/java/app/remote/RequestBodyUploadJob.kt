package app.remote

import callback.SdkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody

class RequestBodyUploadJob(
    private val repository: ApiRepository,
    private val url: String,
    private val body: RequestBody,
    private val extraBody: RequestBody,
    private val callback: SdkCallback
) {
    /**
     * Posts device code bodies and hands the parsed answer (CheckUserCodeAssociated or its error
     * model) to onSdkResponse, even for HTTP errors.
     */
    suspend fun run(scope: CoroutineScope) {
        val f = flow {
            emit(repository.apiInterface.postCheckDeviceCodeApiCall(url, body, extraBody).execute())
        }.flowOn(Dispatchers.IO).catch { e -> callback.onSdkError(e) }
        f.collect(UserCodeAssociatedCollector(scope, callback))
    }
}
