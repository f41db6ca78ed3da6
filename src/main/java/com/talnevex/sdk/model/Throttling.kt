/*
 * Wraps the NW throttling settings and defaults to a fresh NwThrottling when constructed without
 * one.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Throttling(
  @Json(name = "NW")
  val nw: NwThrottling = NwThrottling()
)
