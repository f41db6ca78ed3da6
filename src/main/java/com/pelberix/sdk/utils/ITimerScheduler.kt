/*
 * Contract for scheduling a single delayed or periodic task, cancelling it and querying it.
 */
package com.pelberix.sdk.utils

interface ITimerScheduler {
    fun schedule(delay: Long, period: Long, task: () -> Unit)
    fun cancel()
    fun isScheduled(): Boolean
}
