/*
 * Pairs a ProxyData payload with a name; neither field has a default.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProxyConfig(
  val `data`: ProxyData,
  val name: String,
)
