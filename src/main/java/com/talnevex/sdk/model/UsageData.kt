package com.talnevex.sdk.model

/**
 * Usage as the API answers it: one map per period, timestamp to bytes shared.
 */
data class UsageData(val entries: List<Map<String, Long>>)
