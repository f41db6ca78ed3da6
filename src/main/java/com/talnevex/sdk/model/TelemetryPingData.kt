/*
 * Ping payload holding one Long interval, with a Moshi-generated JSON adapter.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TelemetryPingData(
    val interval: Long
)
