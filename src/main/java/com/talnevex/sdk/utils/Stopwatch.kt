/*
 * Measures elapsed time with System.nanoTime, reports it in the configured TimeUnit, and records
 * laps. One ReentrantLock guards all state, and restart re-enters it through stop and start.
 */
package com.talnevex.sdk.utils

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class Stopwatch(
  private val resolution: TimeUnit = TimeUnit.SECONDS,
) {
  private val lock = ReentrantLock()
  private var startTime = 0L
  private var stopTime = 0L
  private var running = false
  private val laps = mutableListOf<Long>()

  fun clearLaps() = lock.withLock {
    laps.clear()
  }

  fun elapsed(): Long = lock.withLock {
    // While running, time is measured up to now, otherwise up to stopTime. For example, at SECONDS
    // resolution 1,500,000,000 ns converts to 1, because the conversion truncates.
    val elapsed = (if (running) System.nanoTime() else stopTime) - startTime
    resolution.convert(elapsed, TimeUnit.NANOSECONDS)
  }

  fun lap(): Long {
    // `elapsed` acquires the lock itself.
    val elapsed = this.elapsed()

    lock.withLock {
      // A lap of zero, such as one under a second at SECONDS resolution, is returned but not
      // stored.
      if (elapsed > 0) {
        laps += elapsed
      }
    }

    return elapsed
  }

  /**
   * Laps are kept; only clearLaps empties them.
   */
  fun reset() = lock.withLock {
    startTime = 0L
    stopTime = 0L
    running = false
  }

  fun restart() = lock.withLock {
    stop()
    start()
  }

  fun start() = lock.withLock {
    startTime = System.nanoTime()
    running = true
  }

  fun stop() = lock.withLock {
    stopTime = System.nanoTime()
    running = false
  }

  fun sumLaps(): Long = lock.withLock { laps.sum() }
}
