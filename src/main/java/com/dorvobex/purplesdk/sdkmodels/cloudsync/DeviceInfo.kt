/*
 * Holds one device record. Every field is nullable and defaults to null, so any subset can be set.
 * Flags like is_active and is_cloud_sync are Int, not Boolean.
 */
package com.dorvobex.purplesdk.sdkmodels.cloudsync

data class DeviceInfo(
    val id: Int? = null,
    val user_id: String? = null,
    val device_type: String? = null,
    val screen_type: Int? = null,
    val ip_address:String? = null,
    val mac_address:String? = null,
    val mac_type:Int? = null,
    val mac_id:String? = null,
    val mac_key:String? = null,
    val platform:String? = null,
    val app_name:String? = null,
    val is_cloud_sync:Int? = null,
    val device_title:String? = null,
    val note:String? = null,
    val is_active:Int? = null,
    val payment_status:Int? = null,
)
