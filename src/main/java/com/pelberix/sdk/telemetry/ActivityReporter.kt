/*
 * Sends periodic telemetry pings built from config ids, provider stats and active time. A one-shot
 * timer launches a coroutine that builds and sends an event. The server's returned interval sets
 * the next delay; a zero result starts exponential backoff between the configured bounds. stop
 * cancels the timer and sends one final event. Synchronizing on the instance guards isStopped,
 * providers and the timer checks.
 */
package com.pelberix.sdk.telemetry

import com.pelberix.sdk.api.ITelemetryApi
import com.pelberix.sdk.model.TelemetryPingInfo
import com.pelberix.sdk.model.TelemetryPingInputModel
import com.pelberix.sdk.utils.ITimerScheduler
import com.pelberix.sdk.utils.Logger
import com.pelberix.sdk.utils.Stopwatch

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ActivityReporter constructor(
    private val config: Config,
    private val api: ITelemetryApi,
    private val timerScheduler: ITimerScheduler,
    context: CoroutineDispatcher = Dispatchers.Default)
{
    data class Config(
        val telemetry: TelemetryConfig,
        val clientInfo: ClientInfo,
        val minReconnectIntervalMs: Long,
        val maxReconnectIntervalMs: Long
    )

    private val coroutineScope = CoroutineScope(context + SupervisorJob())
    private val handler = CoroutineExceptionHandler { _, cause -> Logger.e(TAG, "Caught exception: $cause") }

    private var providers: Array<IStatsProvider>? = null

    /**
     * Starts at 1 and then keeps the last delay used, which backoff doubles and start reuses after
     * a stop.
     */
    private var interval = 1L
    /**
     * The first failure uses the minimum delay, and later failures double the previous one.
     */
    private var isReconnecting = false
    private var isStopped = false
    private var stopwatch = Stopwatch(TimeUnit.SECONDS)

    /**
     * Each call closes a lap and restarts timing. Laps are cleared after every successful
     * schedule, so the sum covers time since the last positive server interval.
     */
    private fun calculateActiveTime(): Long {
        stopwatch.lap()
        stopwatch.restart()
        return stopwatch.sumLaps()
    }

    /**
     * Calling this has a side effect, because calculateActiveTime laps the stopwatch.
     */
    internal fun makeEvent() =
        TelemetryPingInputModel(
            System.currentTimeMillis(),
            TelemetryPingInfo(
                config.telemetry.anonId,
                config.telemetry.productId,
                config.telemetry.version,
                config.telemetry.variant,
                config.telemetry.sessionId
            ),
            (pullStats() ?: emptyMap()) + mapOf(
                "totalTime" to calculateActiveTime(),
                "app" to mapOf(
                    "productId" to config.clientInfo.productId,
                    "distId" to config.clientInfo.distId
                )
            )
        )

    /**
     * If one provider throws, the remaining providers are skipped, but workers already collected
     * are kept.
     */
    private fun pullStats(): Map<String, Any>? {
        val jobs = mutableListOf<Any>()
        try {
            providers?.forEach {
                val data = it.data()
                if (data.isNotEmpty()) {
                    jobs += mapOf(
                        "id" to it.id(),
                        "name" to it.name(),
                        "data" to data
                    )
                }
            }
        } catch (e: Exception) {
            Logger.d(TAG, "Failed to pull activity stats: $e")
        }

        // Returns null rather than an empty workers list, so makeEvent adds only totalTime and
        // app.
        return if (jobs.isEmpty()) null else mapOf("workers" to jobs)
    }

    /**
     * A positive interval is the server's next delay, and 0 means a failed send. With min 1000 and
     * max 8000, repeated failures give 1000, 2000, 4000, 8000, 8000.
     */
    internal fun schedule(interval: Long) {
        if (interval > 0) {
            isReconnecting = false
            this.interval = interval
            stopwatch.clearLaps()
        } else {
            // Back off exponentially, capped at the configured maximum
            this.interval = if (isReconnecting) {
                (2 * this.interval).coerceAtMost(config.maxReconnectIntervalMs)
            }
            else {
                isReconnecting = true
                config.minReconnectIntervalMs
            }
        }

        timerScheduler.schedule(this.interval, 0) {
            // Moves the network send off the timer callback, and the handler logs any escaping
            // exception.
            coroutineScope.launch(handler) {
                val next = send(makeEvent())
                // Checks isStopped under the lock, so a stop() that lands during a send prevents
                // rescheduling.
                synchronized(this@ActivityReporter) {
                    if (!isStopped) schedule(next)
                }
            }
        }
    }

    /**
     * Returns 0 on failure or exception, which triggers backoff. A server interval of 60 seconds
     * returns 60000.
     */
    internal fun send(event: TelemetryPingInputModel): Long {

        var ret: Long = 0

        try {
            api.sendPing(
                "sdk",
                config.telemetry.productId,
                config.clientInfo.distId,
                event
            )
                .onSuccess {
                    Logger.d(TAG, "Activity ping sent")
                    ret = it.interval
                }
                .onFailure {
                    Logger.d(TAG, "Failed to send activity ping $it")
                }
        }
        catch (e: Exception) {
            Logger.d(TAG, "Failed to submit activity ping", e)
        }

        return TimeUnit.SECONDS.toMillis(ret)
    }

    // public

    val isStarted: Boolean get() = synchronized(this)
    {
        timerScheduler.isScheduled()
    }

    fun setProviders(providers: Array<IStatsProvider>) = synchronized(this)
    {
        this.providers = providers
    }

    fun start() {
        synchronized(this)
        {
            // Already running, so a second timer is not stacked.
            if (timerScheduler.isScheduled()) return
            isStopped = false
        }
        schedule(interval)
    }

    fun stop() {
        val event = synchronized(this)
        {
            isStopped = true
            timerScheduler.cancel()

            // Builds the final event under the same lock as the cancel, so its totalTime includes
            // the last lap before the stopwatch resets.
            makeEvent()
        }
        coroutineScope.launch(handler) {
            send(event)
        }

        stopwatch.reset()
        stopwatch.clearLaps()
    }

    companion object {
        const val TAG = "Ping"
    }
}
