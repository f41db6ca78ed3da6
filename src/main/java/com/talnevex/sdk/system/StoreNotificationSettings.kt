/*
 * Saves the notification title, text and icon from a ForegroundServiceData into the persisted
 * settings, keeping every other stored field.
 */
package com.talnevex.sdk.system

import com.talnevex.sdk.service.ForegroundServiceData
import kotlinx.coroutines.CoroutineScope

internal class StoreNotificationSettings(
    private val data: ForegroundServiceData
) {
    /**
     * All three fields change in one updateData transform, so readers never see old and new
     * notification values mixed.
     */
    suspend operator fun invoke(
        scope: CoroutineScope
    ) = SdkDataStore.mDataStore.updateData { settings ->
        settings.copy(
            apiToken = settings.apiToken,
            userId = settings.userId,
            anonId = settings.anonId,
            notificationTitle = data.notificationTitle,
            notificationText = data.notificationText,
            iconDrawable = data.iconDrawable,
            sysInfoSent = settings.sysInfoSent,
            installTracked = settings.installTracked,
            state = settings.state,
            trafficUsed = settings.trafficUsed
        )
    }
}
