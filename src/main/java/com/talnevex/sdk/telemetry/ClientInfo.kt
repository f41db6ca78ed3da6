/*
 * Holds client identity; TelemetryManager copies its productId and distId into each message.
 */
package com.talnevex.sdk.telemetry

data class ClientInfo(
    val partnerId: String,
    val productId: String,
    val distId: String,
    val userId: String? = null
)
