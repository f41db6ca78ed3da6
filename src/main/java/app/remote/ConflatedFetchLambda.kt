/*
 * Runs a GET through CommonGetFlow on the IO dispatcher and passes the results to
 * ResponseBodyTextCollector. Upstream exceptions go to the callback through
 * LoggedErrorForwardSuspend.
 */
package app.remote

import callback.SdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ConflatedFetchLambda(
    private val callback: SdkCallback,
    private val repository: ApiRepository,
    private val url: String,
) {
    operator suspend fun invoke() {

        // With conflate, a slow collector receives only the newest response.
        flow {
            CommonGetFlow(repository, url)
                .invoke(this)

        }.flowOn(Dispatchers.IO).flowOn(Dispatchers.IO).conflate()
            .catch {
                // Only upstream failures land here; a throw inside the collector escapes invoke.
                LoggedErrorForwardSuspend(callback).invoke(this, it, null)
            }
            .collect(ResponseBodyTextCollector(callback))
    }
}
