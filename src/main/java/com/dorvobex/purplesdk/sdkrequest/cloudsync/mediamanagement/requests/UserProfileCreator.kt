/*
 * Saves a user profile and announces the login: a supplied model is used as is, otherwise a new
 * one is built from the given name, email, avatar, locale and time zone plus the config's kids,
 * certificate, device and age settings, with fresh MediaMCounts for favourites and history.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.MediaCloudConfig
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.MediaMCounts
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class UserProfileCreator(
    private val model: UserProfileModel?,
    private val request: PMediaMCloudLoginRequest,
    private val entity: MediaCloudConfig,
    private val profileName: String,
    private val profileEmail: String,
    private val profileAvatar: String,
    private val profileLocale: String,
    private val profileTimeZone: String
) {
    suspend operator fun invoke() {
        // A non-null model wins, so none of the profile arguments or entity settings are applied
        // to it.
        val profile = model ?: UserProfileModel(
            name = profileName,
            email = profileEmail,
            avatar = profileAvatar,
            kidsProfile = entity.kidsProfile,
            selectedCertificate = entity.selectedCertificate,
            deviceId = entity.deviceId,
            locale = profileLocale,
            timeZone = profileTimeZone,
            certificateRating = entity.ageRating,
            favouriteCounts = MediaMCounts(),
            historyCounts = MediaMCounts(),
            // UTC timestamp, milliseconds padded to six fraction digits
            createdAt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS000", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(Date(System.currentTimeMillis())),
        )
        // The upsert runs first and is awaited, so notifyLoginSuccess on the main thread sees the
        // stored profile; a DAO failure propagates and skips the notification.
        request.psDatabase.userProfileDao().upsertProfileTransaction(profile)
        launchOnMain {
            notifyLoginSuccess(request, profile)
        }
    }
}
