/*
 * Wraps one telemetry event: a timestamp serialized as "@timestamp", its info, and optional data.
 */
package com.pelberix.sdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TelemetryInputModel(
    @Json(name = "@timestamp")
    val timestamp: Long,
    val info: TelemetryInfo,
    val data: Map<String, Any?>?
)
