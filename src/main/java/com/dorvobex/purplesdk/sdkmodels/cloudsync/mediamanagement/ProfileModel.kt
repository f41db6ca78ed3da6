/*
 * Holds one profile record as a read-only data class that is compared and copied by value.
 */
package com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement

/**
 * There are no defaults, so every property must be supplied at construction. Only
 * selected_certificate and age_rating may be null.
 */
data class ProfileModel(
    val _id: String,
    val last_used: String,
    val parental_pin: String,
    val pin: String,
    val playlist_id: String,
    val profile_id: String,
    val profile_image: String,
    val profile_name: String,
    val user_id: String,
    val deviceId: String,
    val is_kids_profile: Boolean,
    val selected_certificate: String?,
    val age_rating: String?
)
