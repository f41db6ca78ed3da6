package com.talnevex.sdk.usage

import com.talnevex.sdk.model.UsageData
import com.talnevex.sdk.utils.Logger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Provides usage data with caching to minimize API calls.
 * If the last fetch was successful and was within the configured time frame,
 * returns cached data. Otherwise, fetches fresh data from the API.
 *
 * @property fetcher The fetcher used to get usage data
 * @property coScope The coroutine scope in which to run asynchronous operations.
 */
internal class UsageProvider(
  private val fetcher: IUsageFetcher,
  private val coScope: CoroutineScope,
  @Volatile private var minFetchIntervalMs: Long = DEFAULT_MIN_FETCH_INTERVAL_MS,
) {
  @Volatile
  private var cachedUsageData: UsageData? = null

  @Volatile
  private var lastFetchTimestamp: Long = 0L

  @Volatile
  private var lastFetchSuccessful = false

  private val handler = CoroutineExceptionHandler { _, e ->
    // This handler is solely for handling unexpected exceptions. All other error handling should
    // be handled inline and surfaced through `block(Result.failure(exception))`.
    Logger.e(TAG, "Caught exception in UsageProvider: $e")
  }

  private val lock = Object()

  /**
   * Get the total data usage in bytes, with caching.
   *
   * @param block A callback function that is invoked with a Result containing the total usage in bytes.
   *             The block is called on the UsageProvider's coroutine context.
   */
  fun getTotalUsage(block: (Result<Long>) -> Unit) {
    // Total is the sum of every value in every entry, e.g. entries [1, 2] and [3] give 6 bytes.
    getUsage { result -> block(result.map { data -> data.entries.sumOf { it.values.sum() } }) }
  }

  /**
   * Gets the latest usage data, using cached data if appropriate.
   *
   * @param block A callback function that is invoked with a Result containing the usage data.
   *             The block is called on the UsageProvider's coroutine context.
   */
  fun getUsage(block: (Result<UsageData>) -> Unit) {
    coScope.launch(handler) {
      // Check and fetch run under one lock, so concurrent callers never fetch twice at once; a
      // second caller waits and then gets the fresh cache.
      val result = synchronized(lock) {
        val currentTime = System.currentTimeMillis()
        // Starts huge after construction since the timestamp is 0, so the first call always
        // fetches.
        val timeSinceLastFetch = currentTime - lastFetchTimestamp

        // Cache serves only after a successful fetch younger than the interval; after a failure
        // every call fetches again.
        if (shouldUseCachedData(timeSinceLastFetch)) {
          Logger.d(TAG, "Returning cached usage data (age: ${timeSinceLastFetch}ms)")
          // Safe to assert non-null because shouldUseCachedData checked cachedUsageData under the
          // same lock.
          return@synchronized Result.success(cachedUsageData!!)
        }

        Logger.d(TAG, "Fetching fresh usage data (last fetch: ${timeSinceLastFetch}ms ago, was successful: $lastFetchSuccessful)")
        fetchAndCacheUsage(currentTime)
      }

      // Called outside the lock so a slow or re-entrant callback cannot block other callers.
      block(result)
    }
  }

  /**
   * Updates the minimum fetch interval.
   *
   * @param minFetchIntervalMs The new minimum fetch interval in milliseconds
   */
  fun updateMinFetchInterval(minFetchIntervalMs: Long) = synchronized(lock) {
    // Takes effect on the next getUsage; a shorter interval can make the current cache stale at
    // once.
    this.minFetchIntervalMs = minFetchIntervalMs
    Logger.d(TAG, "Updated min fetch interval to ${minFetchIntervalMs}ms")
  }

  private fun shouldUseCachedData(timeSinceLastFetch: Long): Boolean {
    return cachedUsageData != null &&
      lastFetchSuccessful &&
      timeSinceLastFetch < minFetchIntervalMs
  }

  private fun fetchAndCacheUsage(currentTime: Long): Result<UsageData> =
    fetcher.fetchUsage().also { result ->
      result
        .onSuccess {
          cachedUsageData = it
          lastFetchTimestamp = currentTime
          lastFetchSuccessful = true
          Logger.d(TAG, "Successfully fetched and cached usage data")
        }
        .onFailure { error ->
          lastFetchTimestamp = currentTime
          lastFetchSuccessful = false
          Logger.e(TAG, "Failed to fetch usage data: ${error.message}", error)
        }
    }

  companion object {
    private const val TAG = "UsageProvider"
    /**
     * 15 * 60 * 1000 = 900000 ms.
     */
    private const val DEFAULT_MIN_FETCH_INTERVAL_MS = 15 * 60 * 1000L // Default 15 minutes
  }
}
