/*
 * Builds the telemetry config, with a session id made from a prefix of anonId plus the current
 * epoch milliseconds.
 */
package com.pelberix.sdk.telemetry

fun makeTelemetryConfig(anonId: String) = TelemetryConfig(
    anonId = anonId,
    productId = "massivesdk",
    version = "0.6.0",
    sessionId = generateSessionId(anonId),
    variant = "android"
)

fun generateSessionId(base: String): String {
    // A base of exactly four characters or fewer uses "xxxx"; "abcdef" at 1700 ms gives
    // "abcd1700".
    val prefix = if (base.length > 4) base.substring(0, 4) else "xxxx"
    return "${prefix}${System.currentTimeMillis()}"
}
