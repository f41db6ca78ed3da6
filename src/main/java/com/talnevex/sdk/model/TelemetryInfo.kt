/*
 * Holds seven non-null strings that identify a telemetry source, with a Moshi-generated JSON
 * adapter.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TelemetryInfo(
    val type: String,
    val name: String,
    val anonId: String,
    val productId: String,
    val version: String,
    val variant: String,
    val sessionId: String
)
