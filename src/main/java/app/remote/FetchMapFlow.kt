/*
 * Runs PasswordResetFlow with the token and params on Dispatchers.IO, passing string responses to
 * StringResponseCollector2. Upstream errors go to RawSdkErrorRelay1.
 */
package app.remote

import callback.SdkCallback2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FetchMapFlow(
    private val receiver: CoroutineScope,
    private val deviceRepository: CloudUserService,
    private val token: String,
    private val params: Map<String, String>,
    private val callback: SdkCallback2
) {
    suspend fun execute() {
        flow(
            { PasswordResetFlow(deviceRepository, token, params).flow().collect(this) }
        ).flowOn(Dispatchers.IO)
            .catch(RawSdkErrorRelay1(callback))
            .collect(StringResponseCollector2(receiver, callback))
    }
}
