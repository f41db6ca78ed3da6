package com.talnevex.sdk.config

import com.talnevex.sdk.api.ISdkApi
import com.talnevex.sdk.model.RemoteConfig
import com.talnevex.sdk.system.SystemInfo
import com.talnevex.sdk.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Fetches the node configuration once, or every interval after start until stop.
 */
internal class Configuration(
    private val api: ISdkApi,
    private val systemInfo: SystemInfo,
    private val anonId: String,
    private val version: String,
    private val coScope: CoroutineScope,
) {
    private var updates: Job? = null

    /**
     * A one-off fetch on the IO dispatcher. A failure is logged and still handed to block.
     */
    fun fetch(apiToken: String, block: (Result<RemoteConfig>) -> Unit) {
        coScope.launch(Dispatchers.IO) {
            val result = api.fetchConfig(apiToken, anonId, version)
            result.exceptionOrNull()?.let { Logger.w(TAG, "Config fetch failed: ${it.message}") }
            block(result)
        }
    }

    /**
     * A new start cancels the previous loop, so at most one loop runs per instance. The first
     * fetch comes only after a full interval; with 3600000 ms it waits an hour. Results inside the
     * loop reach block without being logged.
     */
    fun start(apiToken: String, intervalMs: Long, block: (Result<RemoteConfig>) -> Unit) {
        updates?.cancel()
        updates = coScope.launch(Dispatchers.IO) {
            while (isActive) {
                delay(intervalMs)
                block(api.fetchConfig(apiToken, anonId, version))
            }
        }
    }

    /**
     * Calling stop again, or before any start, does nothing further.
     */
    fun stop() {
        updates?.cancel()
        updates = null
    }

    private companion object {
        const val TAG = "Configuration"
    }
}
