/*
 * Proxy settings: endpoint map, ping interval defaulting to 30, optional origin and session.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProxyData(
  val endpoints: Map<String, String>,
  val pingInterval: Int = 30,
  val origin: String?,
  val session: ProxySessionConfig?,
)
