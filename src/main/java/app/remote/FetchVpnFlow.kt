/*
 * Runs the VPN API call on Dispatchers.IO and passes its single response to VpnResponseCollector.
 * If the call throws, the error goes to the callback through launchOnMain, and the collector gets
 * nothing.
 */
package app.remote

import callback.SdkCallback
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FetchVpnFlow(
    private val receiver: CoroutineScope,
    private val vpnRepository: ApiRepository,
    private val token: String,
    private val errorHandler: SdkCallback
) {
    suspend fun execute() {
        flow {
            emit(vpnRepository.apiInterface.getVpnApiCall(token).execute())
        }
            .flowOn(Dispatchers.IO)
            .catch { error ->
                launchOnMain { errorHandler.onSdkError(error) }
            }
            .collect(VpnResponseCollector(receiver, errorHandler))
    }
}
