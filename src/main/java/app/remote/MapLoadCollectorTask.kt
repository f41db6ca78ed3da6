/*
 * Sends one changeProfilePinMM request for key and params on the IO dispatcher and passes the body
 * text, or the error body's text when the body is null, to callback.onSuccess. A thrown exception
 * goes to callback.onPSError instead.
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

class MapLoadCollectorTask(
    private val repository: MediaRepository,
    private val key: String,
    private val params: Map<String, String>,
    private val callback: ResultCallback
) {
    suspend fun run(scope: CoroutineScope) {
        val f = flow {
            emit(repository.apiInterface.changeProfilePinMM(key, params).execute())
        }.flowOn(Dispatchers.IO).catch { e -> callback.onPSError(e) }

        f.collect(object : FlowCollector<Response<String>> {
            override suspend fun emit(value: Response<String>) {
                // Each result is delivered in a new job on the caller's scope, so run may finish
                // before onSuccess is called.
                scope.launch {
                    val s = value.body() ?: value.errorBody()?.string() ?: ""
                    callback.onSuccess(s, "")
                }
            }
        })
    }
}
