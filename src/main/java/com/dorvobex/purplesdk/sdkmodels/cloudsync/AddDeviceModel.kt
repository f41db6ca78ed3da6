/*
 * Plain data holder of mutable device, network, app and playlist fields, with only the members
 * Kotlin generates for data classes.
 */
package com.dorvobex.purplesdk.sdkmodels.cloudsync

/**
 * Callers must pass playlist_id and device_title; every other field has a default, and the
 * nullable ones start non-null.
 */
data class AddDeviceModel(
    var device_type: String="",
    var screen_type: Int=1,
    var playlist_id:List<String>,
    var ip_address:String="",
    var mac_id:Int?=0,
    var mac_key:Int?=0,
    var mac_address:String?="",
    var mac_type:Int?=0,
    var platform:String?="",
    var app_name:String?="",
    var device_title:String,
    var note:String?="",
    var is_code_auto_renew:Int?=0,
    var plan_id:String?=""
)
