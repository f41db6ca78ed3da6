/*
 * Carries seven required strings that identify a telemetry event's source, version and session.
 */
package com.pelberix.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TelemetryInfo(
    val type: String,
    val name: String,
    val anonId: String,
    val productId: String,
    val version: String,
    val variant: String,
    val sessionId: String
)
