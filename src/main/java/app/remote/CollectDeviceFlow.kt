/*
 * Fetches the plan list on Dispatchers.IO and passes results to PlansListCollector; errors from
 * that upstream stage go to ThrowableForwarder.
 */
package app.remote

import callback.SdkCallback2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CollectDeviceFlow(
    private val receiver: CoroutineScope,
    private val deviceRepository: CloudUserService,
    private val token: String,
    private val errorHandler: SdkCallback2
) {
    suspend fun execute() {
        flow {
            // collect(this) re-emits every planListFlow value into the outer flow, so flowOn moves
            // the whole request onto the IO dispatcher.
            planListFlow(deviceRepository, token).collect(this)
        }.flowOn(Dispatchers.IO)
            .catch(ThrowableForwarder(errorHandler))
            .collect(PlansListCollector(receiver, errorHandler))
    }
}
