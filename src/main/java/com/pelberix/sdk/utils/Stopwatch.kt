package com.pelberix.sdk.utils

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * The `Stopwatch` class is a simple utility for measuring elapsed time at nanosecond resolution
 * and optionally converting it to another time unit.
 *
 * ### Usage
 * ```
 * val stopwatch = Stopwatch(TimeUnit.MILLISECONDS)
 * stopwatch.start()
 * // Perform work
 * stopwatch.stop()
 * println("Elapsed time: ${stopwatch.elapsed()} ms")
 * ```
 *
 * @property resolution The time unit for elapsed time measurements (e.g., `TimeUnit.SECONDS`).
 */
class Stopwatch(
    private val resolution: TimeUnit = TimeUnit.SECONDS
) {
    private var running = false
    private var startTime = 0L
    private var stopTime = 0L
    private val lock = ReentrantLock()
    private val laps: MutableList<Long> = mutableListOf()

    /**
     * Clears all recorded lap times.
     */
    fun clearLaps() {
        lock.withLock {
            laps.clear()
        }
    }

    /**
     * Returns the elapsed time since the stopwatch was started.
     *
     * If the stopwatch is still running, it calculates the time since the start.
     * If stopped, it calculates the time between the start and stop points.
     *
     * @return The elapsed time in the configured [resolution].
     */
    fun elapsed(): Long {
        return lock.withLock {
            // Uses nanoTime, which is monotonic; before any start both times are 0, giving 0.
            val elapsedNanos = (if (running) System.nanoTime() else stopTime) - startTime
            // convert truncates, e.g. 1_999_999_999 ns reads as 1 with the default SECONDS
            // resolution.
            resolution.convert(elapsedNanos, TimeUnit.NANOSECONDS)
        }
    }

    /**
     * Records the current elapsed time as a lap if it is positive, and returns it.
     *
     * @return The current elapsed time in the configured [resolution].
     */
    fun lap(): Long {
        // Read outside the lock, so another thread may stop or reset before the lap is stored.
        val elapsed = elapsed()
        lock.withLock {
            // Zero-length laps, common with coarse resolutions, are skipped.
            if (elapsed > 0) {
                laps.add(elapsed)
            }
        }
        return elapsed
    }

    /**
     * Resets the stopwatch to its initial state.
     *
     * The elapsed time is cleared, and the stopwatch is no longer running.
     */
    fun reset() {
        // Recorded laps are kept; clearLaps must be called separately.
        lock.withLock {
            startTime = 0L
            stopTime = 0L
            running = false
        }
    }

    /**
     * Restarts the stopwatch.
     *
     * Stops the stopwatch, then starts it again.
     */
    fun restart() {
        // The lock is reentrant, so the nested stop and start take it again without deadlock.
        lock.withLock {
            stop()
            start()
        }
    }

    /**
     * Starts the stopwatch.
     *
     * The stopwatch begins measuring elapsed time from the current system time.
     */
    fun start() {
        lock.withLock {
            // Starting again without stop discards the earlier start time.
            startTime = System.nanoTime()
            running = true
        }
    }

    /**
     * Stops the stopwatch.
     *
     * The stopwatch stops measuring elapsed time and retains the recorded time.
     */
    fun stop() {
        lock.withLock {
            stopTime = System.nanoTime()
            running = false
        }
    }

    /**
     * Returns the sum of all recorded lap times.
     *
     * @return The total time of all laps in the configured [resolution].
     */
    fun sumLaps(): Long {
        lock.withLock {
            // Sum may overflow Long only with very many large laps.
            return laps.sum()
        }
    }
}
