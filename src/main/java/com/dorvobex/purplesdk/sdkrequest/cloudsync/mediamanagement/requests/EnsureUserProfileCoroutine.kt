/*
 * Makes sure a profile row exists after login: it uses the given model or builds a default one,
 * inserts it through the profile DAO, and only then reports it on the main thread.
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

internal class EnsureUserProfileCoroutine(
    private val model: UserProfileModel?,
    private val request: PMediaMCloudLoginRequest,
    private val config: MediaCloudConfig,
    private val name: String
) {
    suspend operator fun invoke() {
        // The pattern puts three literal zeros after the milliseconds, which gives six fractional
        // digits, and the formatter is set to UTC so the stamp does not depend on the device time
        // zone.
        val currentProfile = model ?: UserProfileModel(
            created_at = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS000",
                Locale.getDefault()
            ).apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(Date(System.currentTimeMillis())),
            name = name,
            favourite_count = MediaMCounts(),
            history_count = MediaMCounts(),
            is_default = "Default",
            device_id = config.deviceId,
        )
        val profileDao = request.psDatabase.profileDao()
        profileDao.insert(currentProfile)
        launchOnMain {
            NotifyProfileSuccessCoroutine(
                request,
                currentProfile
            ).invoke()
        }
    }
}
