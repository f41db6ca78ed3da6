package com.talnevex.sdk.proxy

import com.talnevex.sdk.telemetry.IStatsProvider
import java.util.UUID

/**
 * The proxy worker's activity stats for the telemetry pings, named after the current worker.
 */
internal class ProxyStatsProvider : IStatsProvider {
    /**
     * A new random id per instance, so a new provider is reported as a separate source.
     */
    private val id = UUID.randomUUID().toString()
    private val stats = mutableMapOf<String, Any>()

    @Volatile
    var name: String = ""

    @Synchronized
    fun put(key: String, value: Any) {
        stats[key] = value
    }

    override fun id(): String = id

    override fun name(): String = name

    /**
     * Hands back a copy taken under the same lock as put, so a reader never sees the map half
     * updated.
     */
    @Synchronized
    override fun data(): Map<String, Any> = stats.toMap()
}
