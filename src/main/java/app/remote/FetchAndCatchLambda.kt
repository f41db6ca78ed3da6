/*
 * Runs ProfileAccessFlow on the IO dispatcher and passes each value to AccessProfileCollector in
 * the caller's context. Upstream exceptions are reported to the callback through
 * ErrorSuspendHandler.
 */
package app.remote

import callback.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FetchAndCatchLambda(
    private val repository: MediaRepository,
    private val url: String,
    private val body: Map<String, String>,
    private val callback: ResultCallback,
) {
    suspend operator fun invoke() {

        flow {
            // Re-emitting the inner flow lets the flowOn and catch below cover it.
            ProfileAccessFlow(repository, url, body)
                .flow().collect(this)
        }.flowOn(Dispatchers.IO)
            .catch {
                // Collector failures are not caught here.
                ErrorSuspendHandler(callback).invoke(this, it, null)
            }
            .collect(AccessProfileCollector(callback))
    }
}
