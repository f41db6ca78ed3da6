/*
 * Holds the five required strings nested as info in a telemetry ping, hashing them in declaration
 * order with multiplier 31 so equal instances hash equally.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TelemetryPingInfo(
  val anonId: String,
  val productId: String,
  val version: String,
  val variant: String,
  val sessionId: String
) {
  override fun hashCode(): Int {
    var result = anonId.hashCode()
    result = 31 * result + productId.hashCode()
    result = 31 * result + version.hashCode()
    result = 31 * result + variant.hashCode()
    result = 31 * result + sessionId.hashCode()
    return result
  }
}
