/*
 * Session identity; makeBodyData copies every field into each message's TelemetryInfo.
 */
package com.talnevex.sdk.telemetry

data class TelemetryConfig(val anonId: String, val productId: String, val version: String,
                      val sessionId: String, val variant: String) {}
