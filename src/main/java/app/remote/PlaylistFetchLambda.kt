/*
 * Runs AuthCodeLoginFlow on the IO dispatcher and passes its responses to Base64ResponseCollector.
 * Upstream exceptions are sent to the callback through ErrorForwardSuspend.
 */
package app.remote

import callback.SdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PlaylistFetchLambda(
    private val callback: SdkCallback,
    private val repository: ApiRepository,
    private val url: String,
) {
    suspend operator fun invoke() {

        flow {
            // Re-emitting the inner flow lets the flowOn and catch below apply to it.
            AuthCodeLoginFlow(repository, url)
                .flow().collect(this)
        }.flowOn(Dispatchers.IO)
            .catch {
                ErrorForwardSuspend(callback).invoke(this, it, null)
            }
            .collect(Base64ResponseCollector(callback))
    }

}
