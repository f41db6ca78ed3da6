/*
 * Groups OS and device details and converts them into nested maps.
 */
package com.pelberix.sdk.system

data class SystemInfo(
    val os: OSInfo,
    val device: DeviceInfo,
) {
    /**
     * Keys mirror the property names; sdk stays an Int, all others are strings.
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
        )
    )
}
