/*
 * A timestamp mapped to the JSON key "@timestamp", required ping info and an optional data map.
 */
package com.pelberix.sdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TelemetryPingInputModel(
    @Json(name = "@timestamp") val timestamp: Long,
    val info: TelemetryPingInfo,
    val data: Map<String, Any?>?
)
