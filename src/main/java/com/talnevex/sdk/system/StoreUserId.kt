/*
 * Saves a user id into the persisted settings by writing a copy of the current settings in which
 * only userId is replaced.
 */
package com.talnevex.sdk.system

import kotlinx.coroutines.CoroutineScope

internal class StoreUserId(
    private val id: String
) {
    /**
     * Each call is one read-modify-write that DataStore runs in turn with other updates, so a
     * concurrent update from another Store class cannot overwrite the userId set here.
     */
    suspend operator fun invoke(
        scope: CoroutineScope
    ) = SdkDataStore.mDataStore.updateData { settings ->
        // installTracked is left out and keeps its current value
        settings.copy(
            apiToken = settings.apiToken,
            userId = id,
            anonId = settings.anonId,
            notificationTitle = settings.notificationTitle,
            notificationText = settings.notificationText,
            iconDrawable = settings.iconDrawable,
            sysInfoSent = settings.sysInfoSent,
            state = settings.state,
            trafficUsed = settings.trafficUsed
        )
    }
}
