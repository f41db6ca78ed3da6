/*
 * Runs a task on a java.util.Timer background thread and keeps at most one timer alive.
 */
package com.pelberix.sdk.utils

import java.util.Timer
import java.util.TimerTask

class RealTimerScheduler: ITimerScheduler {

    private var timer: Timer? = null

    override fun schedule(delay: Long, period: Long, task: () -> Unit) {
        // Rescheduling cancels the earlier timer first, so only the latest task keeps running.
        timer?.cancel()
        val newTimer = Timer()
        // A period of 0 runs the task once after the delay. Any other period repeats it with a
        // fixed delay, in milliseconds.
        if (period == 0L) {
            newTimer.schedule(object: TimerTask() {
                override fun run() {
                    task()
                }
            }, delay)
        } else {
            newTimer.schedule(object: TimerTask() {
                override fun run() {
                    task()
                }
            }, delay, period)
        }
        timer = newTimer
    }

    override fun cancel() {
        timer?.cancel()
        timer = null
    }

    /**
     * Stays true after a one-shot task has fired, until cancel is called.
     */
    override fun isScheduled(): Boolean = timer != null
}
