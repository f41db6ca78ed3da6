/*
 * Runs a coroutine loop that sends activity pings built from the collected stats and client info,
 * and paces itself by the interval the server returns. start() launches the loop once and enables
 * stats. Each pass sends under sendLock and then waits for the delay chosen by
 * determineNextInterval, which backs off while sends fail. stop() cancels the loop and, under the
 * same lock, sends a final ping unless a send completed within the skip window; it then disables
 * stats.
 */
package com.talnevex.sdk.telemetry

import com.talnevex.sdk.api.ITelemetryApi
import com.talnevex.sdk.model.TelemetryPingInfo
import com.talnevex.sdk.model.TelemetryPingInputModel
import com.talnevex.sdk.utils.Logger
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.min
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class ActivityReporter (
    private var config: Config,
    private val statsManager: ActivityStatsManager,
    private val api: ITelemetryApi,
    private val coScope: CoroutineScope,
    private val delayHandler: suspend (Long) -> Unit = { delay(it) },
    private val finalPingSkipWindowMs: Long = DEFAULT_FINAL_PING_SKIP_WINDOW_MS,
) {
    companion object {
        const val TAG = "ActivityReporter"
        // Grace added to the per-ping active time cap
        private const val MAX_ACTIVE_TIME_GRACE_SEC = 60L
        // Skip stop()'s final ping if the loop sent one this recently.
        private const val DEFAULT_FINAL_PING_SKIP_WINDOW_MS = 60_000L
    }

    data class Config (
        val telemetry: TelemetryConfig,
        val clientInfo: ClientInfo,
        val minReconnectIntervalMs: Long,
        val maxReconnectIntervalMs: Long
    )

    private var interval: Long = 0
    private var reconnecting = false
    private var job: Job? = null
    private val handler =
        CoroutineExceptionHandler { _, e -> Logger.e(TAG, "Caught exception: $e") }

    @Volatile
    private var lastSendCompletedMs: Long = 0L

    // Held by the reporter loop around send(). stop() takes it to synchronize the
    // final-ping decision with in-flight sends.
    private val sendLock = ReentrantLock()

    // A positive server interval is used as is and ends reconnect mode. The first failure starts
    // at the minimum reconnect interval, and each later failure doubles the previous delay up to
    // the maximum. Example with min 1000 and max 8000: successive failures give 1000, 2000, 4000,
    // 8000, 8000, and a success returning 30000 resets to 30000.
    private fun determineNextInterval(interval: Long): Long {
        val minReconnectIntervalMs: Long
        val maxReconnectIntervalMs: Long
        // Read under the same monitor that updateReconnectIntervals holds when it swaps config.
        synchronized(this) {
            minReconnectIntervalMs = config.minReconnectIntervalMs
            maxReconnectIntervalMs = config.maxReconnectIntervalMs
        }
        when {
            interval > 0 -> {
                reconnecting = false
                this.interval = interval
            }
            reconnecting -> {
                this.interval = min(
                    this.interval * 2,
                    maxReconnectIntervalMs
                )
            }
            else -> {
                reconnecting = true
                this.interval = minReconnectIntervalMs
            }
        }
        return this.interval
    }

    private fun makeEvent(): TelemetryPingInputModel {
        val ping = TelemetryPingInfo(
            config.telemetry.anonId,
            config.telemetry.productId,
            config.telemetry.version,
            config.telemetry.variant,
            config.telemetry.sessionId
        )
        val app = mutableMapOf(
            "partnerId" to config.clientInfo.partnerId,
            "productId" to config.clientInfo.productId,
            "distId" to config.clientInfo.distId,
        ).apply {
            // userId goes into the app map only when it is set.
            config.clientInfo.userId?.let { uid ->
                put("userId", uid)
            }
        }

        // The app entry is added after the stats, so it replaces any "app" key those stats
        // contain.
        val message = statsManager.pullStats(maxActiveTimeSec()) + mapOf("app" to app)

        return TelemetryPingInputModel(
            System.currentTimeMillis(),
            ping,
            message,
        )
    }

    // Per-ping cap on active time: current interval in seconds plus a fixed grace;
    // null while no interval is known yet.
    private fun maxActiveTimeSec(): Long? {
        val intervalSnapshot = interval
        if (intervalSnapshot <= 0) return null
        // Example: a 30000 ms interval caps active time at 30 + 60 = 90 seconds.
        return intervalSnapshot / 1000L + MAX_ACTIVE_TIME_GRACE_SEC
    }

    // Returns the server interval in milliseconds, or 0 on a failed result or exception; that 0
    // drives backoff in determineNextInterval.
    private fun send(event: TelemetryPingInputModel): Long {
        check(sendLock.isHeldByCurrentThread) {
            "send() requires sendLock; see stop()/start() callsites"
        }
        try {
            Logger.d(TAG, "Sending activity ping")

            val result = api.sendPing("sdk", event)
            result.getOrNull()?.let {
                // Only a successful send updates this timestamp, which stop() reads for its skip
                // decision.
                lastSendCompletedMs = System.currentTimeMillis()
                // The server interval is in seconds.
                return TimeUnit.SECONDS.toMillis(it.interval)
            }

            Logger.d(TAG, "Failed to send activity ping. Result: $result")
        } catch (e: Exception) {
            Logger.d(TAG, "Failed to send activity ping. Error: $e")
        }

        return 0
    }

    @Synchronized
    fun cleanup() {
        // Cancels the whole scope, not only the loop job.
        coScope.cancel(CancellationException("ActivityReporter cleanup"))
        job = null
    }

    @Synchronized
    fun start() {
        // Keeps to a single running loop per reporter.
        if (job != null) {
            return
        }

        job = coScope.launch(handler) {
            statsManager.enable()
            while (isActive) {
                // Holding the lock across send lets stop() wait for an in-flight send before it
                // decides.
                val interval = sendLock.withLock {
                    send(makeEvent())
                }
                determineNextInterval(interval).also {
                    delayHandler(it)
                }
            }
        }
    }

    @Synchronized
    fun stop() {
        job?.let {
            // Cleared before cancel so a later start() can launch a new loop.
            job = null
            it.cancel()
        }
        // Wait out any concurrent loop send so the skip-check and send see the same
        // `lastSendCompletedMs` view.
        sendLock.withLock {
            // Before any successful send this timestamp is 0, so the gap exceeds any realistic
            // window and the final ping is sent. With the 60000 ms default, a send 20 s ago is
            // skipped.
            val msSinceLastSend = System.currentTimeMillis() - lastSendCompletedMs
            if (msSinceLastSend > finalPingSkipWindowMs) {
                // Force a ping to push out the final activity stats
                send(makeEvent())
            } else {
                Logger.d(TAG, "Skipping final ping; loop sent $msSinceLastSend" +
                        "ms ago")
            }
            // Disabled only after the final ping, so that ping still reads the open lap's time.
            statsManager.disable()
        }
    }

    @Synchronized
    fun updateReconnectIntervals(minReconnectIntervalMs: Long, maxReconnectIntervalMs: Long) {
        // Takes effect at the next backoff step; the current delay is not changed.
        config = config.copy(
            minReconnectIntervalMs = minReconnectIntervalMs,
            maxReconnectIntervalMs = maxReconnectIntervalMs
        )
    }
}
