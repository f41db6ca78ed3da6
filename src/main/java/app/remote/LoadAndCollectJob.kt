/*
 * Sends one changeParentalPinMM request for key and params on the IO dispatcher and reports its
 * text through callback.onSuccess, using the error body's text when the body is null. An exception
 * thrown by the request goes to callback.onPSError, and then no success call follows.
 */
package app.remote

import callback.ResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import retrofit2.Response

class LoadAndCollectJob(
    private val repository: MediaRepository,
    private val key: String,
    private val params: Map<String, String>,
    private val callback: ResultCallback
) {
    suspend fun run(scope: CoroutineScope) {
        val f = flow {
            emit(repository.apiInterface.changeParentalPinMM(key, params).execute())
        }.flowOn(Dispatchers.IO).catch { e -> callback.onPSError(e) }

        f.collect(object : FlowCollector<Response<String>> {
            override suspend fun emit(v: Response<String>) {
                // onSuccess runs in a new job on the caller's scope, so collect can return before
                // the callback fires.
                scope.launch {
                    val s = v.body() ?: v.errorBody()?.string() ?: ""
                    callback.onSuccess(s, "")
                }
            }
        })
    }
}
