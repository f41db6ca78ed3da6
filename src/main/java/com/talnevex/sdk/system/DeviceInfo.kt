/*
 * Immutable record of device identity values, consumed by SystemInfo.toMap.
 */
package com.talnevex.sdk.system

internal data class DeviceInfo(
  val model: String,
  val brand: String,
  val device: String,
  val abis: String,
  val type: DeviceType,
)
