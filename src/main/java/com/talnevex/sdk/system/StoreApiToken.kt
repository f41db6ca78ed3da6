/*
 * Stores an API token in encrypted form by writing back a copy of the current settings in which
 * only apiToken changes.
 */
package com.talnevex.sdk.system

import kotlinx.coroutines.CoroutineScope

internal class StoreApiToken(
    private val token: String
) {
    /**
     * When encrypt returns null, apiToken becomes an empty string rather than keeping the previous
     * token.
     */
    suspend operator fun invoke(
        scope: CoroutineScope
    ) = SdkDataStore.mDataStore.updateData { settings ->
        settings.copy(
            apiToken = SdkDataStore.encrypt(token) ?: "",
            userId = settings.userId,
            anonId = settings.anonId,
            notificationTitle = settings.notificationTitle,
            notificationText = settings.notificationText,
            iconDrawable = settings.iconDrawable,
            sysInfoSent = settings.sysInfoSent,
            installTracked = settings.installTracked,
            state = settings.state,
            trafficUsed = settings.trafficUsed
        )
    }
}
