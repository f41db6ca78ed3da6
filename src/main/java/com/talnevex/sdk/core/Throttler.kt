/*
 * Limits network connections with two counters guarded by the Throttler's own monitor: grants made
 * in the current interval and grants still open. requestNwPermission checks both against the
 * current config.nw limits and throws IllegalStateException when either is reached. Otherwise it
 * returns an NwPermission whose finish releases the open slot. reset swaps the config and restarts
 * a coroutine that zeroes the interval count every resetInterval seconds, and stop cancels that
 * coroutine. Until reset has run, the interval count is never zeroed.
 */
package com.talnevex.sdk.core

import com.talnevex.sdk.model.Throttling
import com.talnevex.sdk.utils.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class Throttler(private val coScope: CoroutineScope) {

    companion object {
        private const val TAG = "Throttler"
    }

    private val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.e(TAG, "Caught exception: $exception")
        }
    }

    /**
     * Inside the lambda given here, this is the Throttler, so finish takes the same lock; finish
     * has no once-only guard, and each call lowers the parallel count again while it is above
     * zero.
     */
    class NwPermission(private val onFinish: () -> Unit) {
        fun finish() {
            onFinish()
        }
    }

    private var job: Job? = null

    @Volatile
    private var config: Throttling = Throttling()
    private var connectionsCount = 0
    private var parallelConnectionsCount = 0

    fun requestNwPermission(): NwPermission {
        synchronized(this) {
            // With maxConnections 100, the 101st grant within one interval throws even if earlier
            // permissions were finished, because finish lowers only the parallel count.
            if (connectionsCount >= config.nw.maxConnections) {
                throw IllegalStateException("Maximum interval connections reached")
            }

            if (parallelConnectionsCount >= config.nw.maxParallelConnections) {
                throw IllegalStateException("Maximum parallel connections reached")
            }

            connectionsCount++
            parallelConnectionsCount++

            return NwPermission {
                synchronized(this) {
                    if (parallelConnectionsCount > 0) {
                        parallelConnectionsCount--
                    }
                }
            }
        }
    }

    @Synchronized
    fun reset(config: Throttling) {
        this.config = config
        // Seconds to milliseconds, for example 60 becomes 60000.
        val resetInterval = this.config.nw.resetInterval * 1000L
        job?.cancel()
        job = coScope.launch(handler) {
            while (isActive) {
                delay(resetInterval)
                Logger.d(TAG, "Reset throttler counters")
                synchronized(this@Throttler) {
                    // Only the interval count is cleared; open grants keep counting against the
                    // parallel limit.
                    connectionsCount = 0
                }
            }
        }
    }

    @Synchronized
    fun stop() {
        job?.let {
            job = null
            it.cancel()
        }
    }
}
