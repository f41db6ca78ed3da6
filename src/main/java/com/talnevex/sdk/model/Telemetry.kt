package com.talnevex.sdk.model

import com.squareup.moshi.JsonClass

/**
 * When a key is missing from the JSON, the generated adapter keeps these defaults (60 and 300).
 */
@JsonClass(generateAdapter = true)
data class Telemetry(
    val minReconnectInterval: Int = 60,
    val maxReconnectInterval: Int = 300,
)
