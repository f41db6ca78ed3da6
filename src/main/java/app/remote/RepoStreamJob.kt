/*
 * Fetches getM3uLogin for id on the IO dispatcher and hands the body to callback as an
 * InputStream. An exception thrown by the request reaches onSdkError through catch. For each
 * response, a job on the caller's scope opens the body stream. An HTTP error, a null body or a
 * failure while opening the stream all end in onSdkError with "Null response from API".
 */
package app.remote

import callback.SdkCallback
import java.io.InputStream
import java.util.Optional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import retrofit2.Response

class RepoStreamJob(
    private val repository: ApiRepository,
    private val id: String,
    private val callback: SdkCallback
) {
    suspend fun run(scope: CoroutineScope) {
        val f = flow {
            emit(repository.apiInterface.getM3uLogin(id).execute())
        }.flowOn(Dispatchers.IO).catch { e -> callback.onSdkError(e) }

        f.collect(object : FlowCollector<Response<okhttp3.ResponseBody>> {
            override suspend fun emit(v: Response<okhttp3.ResponseBody>) {
                scope.launch {
                    val opt: Optional<InputStream> = try {
                        if (v.isSuccessful) Optional.ofNullable(v.body()?.byteStream()) else Optional.empty()
                    } catch (e: Exception) {
                        Optional.empty()
                    }
                    // The stream is passed on still open; this code does not close it.
                    opt.orElse(null)?.let { callback.onSdkResponseInInputStream(it) } ?: callback.onSdkError(Throwable("Null response from API"))
                }
            }
        })
    }
}
