package com.talnevex.sdk.proxy

import com.talnevex.sdk.core.Throttler
import com.talnevex.sdk.model.ProxyConfig
import com.talnevex.sdk.system.DeviceType
import com.talnevex.sdk.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Runs the proxy worker of the remote config. The tunnel protocol it would speak to the
 * endpoints is not in this tree, so starting records the worker as active for the stats and
 * opens no tunnel.
 */
internal class ProxyWorker(
    private val clientInfo: ClientInfo,
    private val config: ProxyConfig,
    private val throttler: Throttler,
    private val networkInfoProvider: INetworkInfoProvider,
    private val statsProvider: ProxyStatsProvider,
    private val coScope: CoroutineScope,
) {
    data class ClientInfo(
        val anonId: String,
        val productId: String,
        val distId: String,
        val hashedUserId: String?,
        val deviceType: DeviceType,
    )

    @Volatile
    var isRunning = false
        private set

    fun start() {
        // A second start while the worker is running does nothing, so the stats are recorded once
        // per run.
        if (isRunning) return
        isRunning = true
        statsProvider.put("endpoints", config.data.endpoints.size)
        statsProvider.put("network", networkInfoProvider.getNetworkType())
        Logger.d(TAG, "Proxy worker ${config.name} started for ${clientInfo.anonId}")
    }

    fun stop() {
        // Calling stop when the worker is not running does nothing.
        if (!isRunning) return
        isRunning = false
        Logger.d(TAG, "Proxy worker ${config.name} stopped")
    }

    /**
     * Cancels the scope the worker was given, so every other job launched in that scope ends as
     * well.
     */
    fun cleanup() {
        stop()
        coScope.cancel()
    }

    private companion object {
        const val TAG = "ProxyWorker"
    }
}
