package com.talnevex.sdk.telemetry

/// StatsProvider is a common interface for any sub-module that wants to gather
/// statistics and have them reported to the telemetry system.
interface IStatsProvider {
    /// The category name.
    fun id(): String
    /// The user-friendly name.
    fun name(): String
    /// Stats value.
    fun data(): Map<String,Any>
}
