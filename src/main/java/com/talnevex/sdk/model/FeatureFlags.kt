/*
 * Moshi-serializable pair of boolean flags, each false when its key is omitted.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureFlags(
    val fullReset: Boolean = false,
    val detailedTelemetry: Boolean = false
)
