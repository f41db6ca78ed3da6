/*
 * Holds the remote configuration read from JSON; because generateAdapter is true, Moshi builds its
 * adapter at compile time.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * If the JSON omits throttling, telemetry, usage or featureFlags, the default instances are used;
 * the nullable fields also accept null.
 */
@JsonClass(generateAdapter = true)
data class RemoteConfig(
  @Json(name = "description") val description: String?,
  @Json(name = "hashingKey") val hashingKey: String,
  @Json(name = "partnerId") val partnerId: String,
  @Json(name = "productId") val productId: String,
  @Json(name = "distId") val distId: String,
  @Json(name = "logoUrl") val logoUrl: String?,
  @Json(name = "workers") val workers: Workers?,
  @Json(name = "throttling") val throttling: Throttling = Throttling(),
  @Json(name = "telemetry") val telemetry: Telemetry = Telemetry(),
  @Json(name = "usage") val usage: Usage = Usage(),
  @Json(name = "featureFlags") val featureFlags: FeatureFlags = FeatureFlags(),
)
