/*
 * Runs LoginUserFlow's request on the IO dispatcher, hands its results to a
 * TokenResponseCollector, and reports upstream exceptions through onSdkError.
 */
package app.remote

import callback.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun mapRequestLoader(
    repository: MediaRepository,
    key: String,
    params: Map<String, String>,
    callback: ResultCallback
) {
    LoginUserFlow(repository, key, params).execute()
        .flowOn(Dispatchers.IO)
        .catch { callback.onSdkError(it) }
        .collect(TokenResponseCollector(callback))
}
