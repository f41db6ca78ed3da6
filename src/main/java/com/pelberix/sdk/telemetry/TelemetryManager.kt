/*
 * Sends telemetry asynchronously. When the config's sessionId is non-empty, sendMessage launches a
 * coroutine that builds a TelemetryInputModel from the message and config, posts it through
 * telemetryApi and reports the outcome to resultCb. Client info stored by setClientInfo is read
 * under the same lock and added to each body. The SupervisorJob keeps one failed send from
 * cancelling others. After cleanup cancels the scope, any later launch is cancelled before its
 * block runs.
 */
package com.pelberix.sdk.telemetry

import com.pelberix.sdk.api.ITelemetryApi
import com.pelberix.sdk.model.TelemetryInfo
import com.pelberix.sdk.model.TelemetryInputModel
import com.pelberix.sdk.utils.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class TelemetryManager(
    val config: TelemetryConfig,
    private val telemetryApi: ITelemetryApi,
    context: CoroutineDispatcher = Dispatchers.Default,
) {
    companion object {
        const val TAG = "Telemetry"
    }

    private var clientInfo : ClientInfo? = null
    private val coroutineScope = CoroutineScope(context + SupervisorJob())
    /**
     * Logs exceptions that escape the launched block, such as one thrown by resultCb in the catch
     * branch.
     */
    private val handler = CoroutineExceptionHandler { _, exception ->
        Logger.e(TAG, "Caught exception: $exception")
    }

    fun sendMessage(message: MessageBase, source: String, resultCb: (Boolean) -> Unit) {
        // An empty sessionId disables telemetry, and resultCb is then never called.
        if (!isEnabled()) {
            return;
        }

        coroutineScope.launch(handler) {
            try {
                val bodyData = makeBodyData(message)
                val result = telemetryApi.sendTelemetry(source, bodyData)
                resultCb(result.isSuccess)
            } catch (exception: Exception) {
                Logger.d(TAG, "Failed to send telemetry message", exception)
                resultCb(false)
            }
        }
    }

    private fun isEnabled(): Boolean = config.sessionId.isNotEmpty()

    private fun makeBodyData(message: MessageBase): TelemetryInputModel {
        // Adds "app" to a copy, so message.data itself is not changed.
        val data = message.data.toMutableMap()
        // Locks on this, as setClientInfo does, so an update is never seen half-applied.
        synchronized(this) {
            // Without client info, the body has no "app" entry.
            clientInfo?.let {
                data["app"] = mapOf(
                    "productId" to it.productId,
                    "distId" to it.distId
                )
            }
        }
        return TelemetryInputModel(
            timestamp = System.currentTimeMillis(),
            info = TelemetryInfo(
                type = message.type,
                name = message.name,
                accountId = config.anonId,
                integrationProductId = config.productId,
                integrationVersion = config.version,
                integrationVariant = config.variant,
                sessionId = config.sessionId
            ),
            data = data
        )
    }

    fun cleanup() {
        coroutineScope.cancel()
    }

    fun setClientInfo(clientInfo: ClientInfo) {
        synchronized(this) {
            this.clientInfo = clientInfo
        }
    }
}
