/*
 * Holds device model, brand, device name and supported ABI list.
 */
package com.pelberix.sdk.system

data class DeviceInfo(
    val model: String,
    val brand: String,
    val device: String,
    val abis: String
)
