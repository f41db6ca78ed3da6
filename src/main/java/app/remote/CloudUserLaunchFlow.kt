/*
 * Builds a flow whose body hands emission to ForgotPasswordFlow and runs it on the IO dispatcher.
 * Upstream errors go to SdkErrorForwarder2 and responses go to ResponseHandlerCollector.
 */
package app.remote

import kotlinx.coroutines.CoroutineScope
import callback.SdkCallback2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class CloudUserLaunchFlow(
    private val api: CloudUserService,
    private val userName: String,
    private val params: Map<String, String>,
    private val callback: SdkCallback2,
) {
    suspend fun run(scope: CoroutineScope) {
        // The flow builder passes its own collector as this, so whatever ForgotPasswordFlow emits
        // travels on through flowOn, catch and collect.
        kotlinx.coroutines.flow.flow { ForgotPasswordFlow(api, userName, params).invoke(this) }
            .flowOn(Dispatchers.IO)
            .catch(SdkErrorForwarder2(callback))
            .collect(ResponseHandlerCollector(scope, callback))
    }
}
