package com.pelberix.sdk.telemetry

/**
 * Identifiers copied into each ping's info block and send request.
 */
data class TelemetryConfig(
    val anonId: String,
    val productId: String,
    val version: String,
    val sessionId: String,
    val variant: String
)
