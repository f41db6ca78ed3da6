/*
 * Holds a minimum fetch interval that defaults to 900 when not given to the constructor.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Usage(
  val minFetchInterval: Int = 900
)
