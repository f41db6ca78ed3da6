/*
 * Holds one mutable profile record with nullable text fields and an untyped device id.
 */
package com.dorvobex.purplesdk.sdkmodels

data class ProfileModel(
    var uId: Long,
    var _id: String?,
    var deviceId: Any?,
    var last_used: String?,
    var parental_pin: String?,
    var pin: String?,
    var playlist_id: String?,
    var profile_id: String?,
    var profile_image: String?,
    var profile_name: String?,
    var user_id: String?,
    var is_kids_profile: Boolean = false,
    var selected_certificate: String? = null,
    var age_rating: String? = null,
)
