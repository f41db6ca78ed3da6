/*
 * Runs ChangeProfileImageFlow with the token and params on Dispatchers.IO. Responses go to
 * ScopedSdkResponseCollector with the receiver scope, and upstream errors go to SdkErrorHandlerH.
 */
package app.remote

import callback.ResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FetchParamsFlow(
    private val receiver: CoroutineScope,
    private val apiRepository: MediaRepository,
    private val token: String,
    private val params: Map<String, String>,
    private val callback: ResultCallback
) {
    suspend fun execute() {
        flow(
            { ChangeProfileImageFlow(apiRepository, token, params).run(this) }
        ).flowOn(Dispatchers.IO)
            .catch(SdkErrorHandlerH(callback))
            .collect(ScopedSdkResponseCollector(receiver, callback))
    }
}
