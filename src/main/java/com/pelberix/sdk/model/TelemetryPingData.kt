/*
 * A single Long interval that Moshi maps to a JSON object.
 */
package com.pelberix.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TelemetryPingData(
    val interval: Long
)
