/*
 * Abstraction over a single usage-data fetch that returns a Result.
 */
package com.talnevex.sdk.usage

import com.talnevex.sdk.model.UsageData

internal interface IUsageFetcher {
  fun fetchUsage(): Result<UsageData>
}
