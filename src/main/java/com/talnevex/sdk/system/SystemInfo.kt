/*
 * Pairs OS and device records and flattens them into nested maps.
 */
package com.talnevex.sdk.system

internal data class SystemInfo(
  val os: OSInfo,
  val device: DeviceInfo,
) {
  /**
   * type uses toString, which gives the enum name, such as TV rather than tv.
   */
  fun toMap(): Map<String, Any> = mapOf(
    "os" to mapOf(
      "version" to os.version,
      "sdk" to os.sdk,
    ),
    "device" to mapOf(
      "model" to device.model,
      "brand" to device.brand,
      "device" to device.device,
      "abis" to device.abis,
      "type" to device.type.toString(),
    )
  )
}
