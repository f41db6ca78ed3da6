/*
 * Five required string identifiers that Moshi reads and writes under the same names.
 */
package com.pelberix.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TelemetryPingInfo(
    val anonId: String,
    val productId: String,
    val version: String,
    val variant: String,
    val sessionId: String
)
