package com.talnevex.sdk.utils

/**
 * Runs one repeating task; scheduling while one is active is up to the implementation.
 */
internal interface ITimerScheduler {
  /**
   * Schedules a task to run at fixed intervals.
   *
   * @param delayMs Initial delay in milliseconds before the first execution
   * @param periodMs Time in milliseconds between successive task executions
   * @param action The task to be executed
   */
  fun schedule(
    delayMs: Long,
    periodMs: Long,
    action: () -> Unit,
  )

  /**
   * Cancels any scheduled task.
   */
  fun cancel()

  /**
   * Checks if a task is currently scheduled.
   *
   * @return true if a task is scheduled, false otherwise
   */
  fun isScheduled(): Boolean
}
