package com.talnevex.sdk.usage

import com.talnevex.sdk.api.ISdkApi
import com.talnevex.sdk.model.UsageData

/**
 * Fetches node usage data from the API.
 *
 * @property api The API interface for fetching usage data
 * @property nodeId The ID of the node to fetch usage data for
 */
internal class NodeUsageFetcher(
  private val api: ISdkApi,
  private val nodeId: String,
) : IUsageFetcher {

  /**
   * Always reports usage for the single node id given at construction.
   */
  override fun fetchUsage(): Result<UsageData> = api.fetchNodeUsage(nodeId)
}
