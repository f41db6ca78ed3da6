package com.talnevex.sdk.api

import com.talnevex.sdk.model.RemoteConfig
import com.talnevex.sdk.model.UsageData

/**
 * The SDK's server: the node configuration and the shared-traffic usage.
 */
interface ISdkApi {
    /**
     * Failures come back as Result instead of being thrown. In SdkApi these calls block, so they
     * must run off the main thread.
     */
    fun fetchConfig(apiToken: String, anonId: String, version: String): Result<RemoteConfig>
    fun fetchNodeUsage(nodeId: String): Result<UsageData>
    fun fetchUserUsage(userId: String, productId: String, distId: String): Result<UsageData>
}
