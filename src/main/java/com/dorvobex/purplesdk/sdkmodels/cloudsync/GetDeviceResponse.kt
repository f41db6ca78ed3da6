/*
 * Wraps a status, a message and a nullable list of DeviceInfo records, each defaulting to null.
 */
package com.dorvobex.purplesdk.sdkmodels.cloudsync

data class GetDeviceResponse(
    val status: String? = null,
    val message: String? = null,
    val data: List<DeviceInfo>? = null
)
