package com.pelberix.sdk.telemetry

/**
 * Stats source; the reporter reads id, name and data into workers.
 */
interface IStatsProvider {
    fun data(): Map<String, Any>
    fun name(): String
    fun id(): String

    fun detach()
    fun isDetached(): Boolean

    fun discard()
}
