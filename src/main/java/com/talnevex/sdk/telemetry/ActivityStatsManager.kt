/*
 * Measures active time with a seconds stopwatch and reports it with the proxy provider's stats as
 * a ping payload. enable() starts timing, pullStats() closes the current lap and reports and
 * clears the summed time, and disable() resets the stopwatch. These methods and the provider
 * getter share the instance monitor.
 */
package com.talnevex.sdk.telemetry

import com.talnevex.sdk.proxy.ProxyStatsProvider
import com.talnevex.sdk.utils.Logger
import com.talnevex.sdk.utils.Stopwatch
import java.util.concurrent.TimeUnit

internal class ActivityStatsManager (
    statsProvider: ProxyStatsProvider
) {
    companion object {
        const val TAG = "ActivityStatsManager"
    }

    @get:Synchronized
    val statsProvider: ProxyStatsProvider = statsProvider

    private val stopwatch = Stopwatch(TimeUnit.SECONDS)

    @Synchronized
    fun pullStats(maxActiveTimeSec: Long? = null): Map<String, Any> {
        val workers = mutableListOf<Any>()

        try {
            // Adds one worker entry only when the provider has data. A provider failure is logged
            // and leaves workers empty, but totalTime is still reported.
            statsProvider.data().takeIf {
                it.isNotEmpty()
            }?.also {
                workers.add(
                    mapOf(
                        "id" to statsProvider.id(),
                        "name" to statsProvider.name(),
                        "data" to it
                    )
                )
            }
        } catch (e: Exception) {
            Logger.d(TAG, "Failed to pull activity stats: $e")
        }

        return mapOf(
            "totalTime" to calculateActiveTime(maxActiveTimeSec),
            "workers" to workers
        )
    }

    @Synchronized
    fun enable() {
        stopwatch.lap()
        stopwatch.restart()
    }

    @Synchronized
    fun disable() {
        stopwatch.reset()
        stopwatch.clearLaps()
    }

    // Closes the current lap, sums and clears the laps, and caps the total at maxActiveTimeSec
    private fun calculateActiveTime(maxActiveTimeSec: Long?): Long {
        stopwatch.lap()
        stopwatch.restart()

        // The total covers every lap since the last pull. Example: 130 s with a 90 s cap reports
        // 90, and because the laps are cleared the extra 40 s is never reported.
        val totalTime = stopwatch.sumLaps()
        stopwatch.clearLaps()
        return when {
            maxActiveTimeSec != null && totalTime > maxActiveTimeSec -> {
                Logger.d(TAG, "Capping totalTime ${totalTime}s -> ${maxActiveTimeSec}s")
                maxActiveTimeSec
            }
            else -> totalTime
        }
    }
}
