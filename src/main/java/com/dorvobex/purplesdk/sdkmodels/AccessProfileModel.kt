package com.dorvobex.purplesdk.sdkmodels

/**
 * @param msg contains the response msg
 * @param profile contains the profile response model
 */
data class AccessProfileModel(
    var msg: String?,
    var profile: ProfileModel? = null
)
