/*
 * Sends telemetry messages asynchronously on the caller's coroutine scope. sendMessage drops the
 * message when the session ID is empty. Otherwise it launches a coroutine that builds the body
 * with makeBodyData, calls the API and reports the outcome through the callback. Client info may
 * be set from any thread and is read under the same lock when each body is built. cleanup cancels
 * the whole shared scope.
 */
package com.talnevex.sdk.telemetry

import com.talnevex.sdk.api.ITelemetryApi
import com.talnevex.sdk.model.TelemetryInfo
import com.talnevex.sdk.model.TelemetryInputModel
import com.talnevex.sdk.utils.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class TelemetryManager(
    val config: TelemetryConfig,
    private val telemetryApi: ITelemetryApi,
    private val coScope: CoroutineScope) {

    companion object {
        const val TAG = "Telemetry"
    }

    /**
     * Null until setClientInfo runs; then the body gains an "app" entry.
     */
    private var clientInfo: ClientInfo? = null

    /**
     * generateSessionId never returns an empty string, so configs from makeTelemetryConfig are
     * always enabled.
     */
    private fun isEnabled(): Boolean {
        return config.sessionId.isNotEmpty()
    }

    /**
     * Logs throwables the try block does not catch, such as Errors; resultCb is not called then.
     */
    private val handler: CoroutineExceptionHandler = CoroutineExceptionHandler { context, exception ->
        Logger.e(TAG, "Caught exception: $exception")
    }


    /**
     * Example: payload {a=1} with client info set becomes {a=1, app={productId, distId}}.
     */
    private fun makeBodyData(message: MessageBase): TelemetryInputModel {
        val msgData = message.data.toMap()
        var app: Map<String, String>? = null
        synchronized(this) {
            val ci = clientInfo
            if (ci != null) {
                app = mapOf(
                    "productId" to ci.productId,
                    "distId" to ci.distId,
                )
            }
        }
        val info = TelemetryInfo(
            type = message.type,
            name = message.name,
            anonId = config.anonId,
            productId = config.productId,
            version = config.version,
            variant = config.variant,
            sessionId = config.sessionId,
        )
        // A same-named "app" key in the payload is replaced, since right-hand entries win.
        val data = msgData + if (app == null) mapOf() else mapOf("app" to app as Map<String, String>)
        // The timestamp is taken when the coroutine builds the body, not when sendMessage was
        // called.
        return TelemetryInputModel(System.currentTimeMillis(), info, data)
    }

    fun cleanup() {
        coScope.cancel(CancellationException("stop"))
    }

    /**
     * Returns at once; resultCb later gets true only on API success, and false on any Exception.
     */
    fun sendMessage(message: MessageBase, source: String, resultCb: (Boolean) -> Unit) {
        if (!isEnabled()) {
            return
        }
        coScope.launch(handler) {
            try {
                val bodyData =  makeBodyData(message)
                val result = telemetryApi.sendTelemetry(
                    trackingId = source,
                    body = bodyData,
                )
                resultCb(result.isSuccess)
            } catch (e: Exception) {
                Logger.d(TAG, "Failed to send telemetry message", e)
                resultCb(false)
            }
        }
    }

    fun setClientInfo(clientInfo: ClientInfo) {
        synchronized(this) {
            this.clientInfo = clientInfo
        }
    }

}

/**
 * Example: "abcdef" at 1000 ms gives "abcd1000"; bases of four characters or fewer use "xxxx".
 */
fun generateSessionId(base: String): String {
    val prefix = if (base.length > 4) base.substring(0, 4) else "xxxx"
    return prefix + System.currentTimeMillis()
}

fun makeTelemetryConfig(anonId: String): TelemetryConfig {
    return TelemetryConfig(
        anonId=anonId,
        productId="massivesdk",
        version="1.7.0",
        sessionId= generateSessionId(anonId),
        variant = "android",
    )
}
