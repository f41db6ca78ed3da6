/*
 * Network limits; by default 100 connections, 50 in parallel, and a 60-second reset interval.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NwThrottling(
    val maxConnections: Int = 100,
    val maxParallelConnections: Int = 50,
    val resetInterval: Int = 60
)
