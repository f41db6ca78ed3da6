/*
 * The top-level telemetry ping body holds a timestamp read and written as "@timestamp", the info
 * block and an optional free-form data map. The hash counts a null map as 0.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TelemetryPingInputModel(
    @Json(name = "@timestamp")
    val timestamp: Long,
    val info: TelemetryPingInfo,
    val data: Map<String, Any?>?
) {
    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + info.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }
}
