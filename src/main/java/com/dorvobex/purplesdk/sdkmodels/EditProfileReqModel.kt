/*
 * Groups a profile's editable settings, including pins, kids flag and age rating, into one value.
 */
package com.dorvobex.purplesdk.sdkmodels

data class EditProfileReqModel(
    var profile_name: String,
    var profile_image: String,
    var pin: String,
    var is_kids_profile: Boolean,
    var selected_certificate: String,
    var age_rating: String,
    var parental_pin: String,
)
