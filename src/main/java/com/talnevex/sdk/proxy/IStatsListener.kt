/*
 * Receives statistics for each session, tagged with its SessionType.
 */
package com.talnevex.sdk.proxy

interface IStatsListener {
    fun onSessionStats(
        type: SessionType,
        stats: SessionStats,
    )
}
