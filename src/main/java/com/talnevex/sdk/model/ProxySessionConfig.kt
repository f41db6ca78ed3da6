/*
 * Session timing values, each an Int with a default, so JSON may omit any field.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProxySessionConfig(
  val connectTimeout: Int = 3,
  val readTimeout: Int = 60,
  val writeTimeout: Int = 60,
  val monitorInterval: Int = 600,
  val activityTimeout: Int = 60,
)
