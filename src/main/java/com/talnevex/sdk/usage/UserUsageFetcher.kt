package com.talnevex.sdk.usage

import com.talnevex.sdk.api.ISdkApi
import com.talnevex.sdk.model.UsageData

/**
 * Fetches user usage data from the API.
 *
 * @property api The API interface for fetching usage data
 * @property userId The ID of the user to fetch usage data for
 */
internal class UserUsageFetcher(
  private val api: ISdkApi,
  private val userId: String,
  private val productId: String,
  private val distId: String,
) : IUsageFetcher {

  /**
   * Usage is scoped by user, product and distribution ids together.
   */
  override fun fetchUsage(): Result<UsageData> = api.fetchUserUsage(userId, productId, distId)
}
