package com.talnevex.sdk.service

import android.content.Context
import com.talnevex.sdk.MassiveOptions

/**
 * Helper class to manage the ServiceWorker.
 * Provides public API for scheduling and cancelling periodic work.
 */
class ServiceWorkerHelper(
    private val apiToken: String,
    private val context: Context
) {
    /**
     * Enable auto-start: schedules the periodic worker that starts Massive.
     * Runs every 24 hours with a 10 minute flex interval.
     */
    fun schedulePeriodicWork(options: MassiveOptions) {
        // The token and context given to this helper are reused for every schedule.
        ServiceWorker.Companion.schedulePeriodicWork(context, apiToken, options)
    }

    /**
     * Disable auto-start.
     */
    fun cancelPeriodicWork() {
        // Cancels by unique name, which also stops a run already in progress.
        ServiceWorker.Companion.cancelPeriodicWork(context)
    }
}
