/*
 * Immutable record of an OS version string and SDK level.
 */
package com.talnevex.sdk.system

internal data class OSInfo(
  val version: String,
  val sdk: Int,
)
