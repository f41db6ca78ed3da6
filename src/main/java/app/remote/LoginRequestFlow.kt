/*
 * Runs DeleteProfileFlow for a login name on the IO dispatcher. Upstream errors reach the
 * ResultCallback through SdkErrorRelay4, and each emitted result reaches it through
 * ResponseCollector.
 */
package app.remote

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flow
import callback.ResultCallback

class LoginRequestFlow(
    private val api: MediaRepository,
    private val loginName: String,
    private val callback: ResultCallback,
) {
    suspend fun run() {
        // run takes no scope, so collection happens in the caller's coroutine and suspends it
        // until the flow completes.
        flow { DeleteProfileFlow(api, loginName).run(this) }
            .flowOn(Dispatchers.IO)
            .catch(SdkErrorRelay4(callback))
            .collect(ResponseCollector(callback))
    }
}
