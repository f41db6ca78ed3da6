/*
 * Replaces the stored anonId with the constructor's id in one DataStore update, copying every
 * other settings field unchanged from the current snapshot.
 */
package com.talnevex.sdk.system

import kotlinx.coroutines.CoroutineScope

internal class StoreAnonId(
    private val id: String,
) {
    /**
     * Suspends until updateData has persisted the new value, then yields the updated settings.
     */
    suspend operator fun invoke(
        scope: CoroutineScope
    ) = SdkDataStore.mDataStore.updateData { settings ->
        settings.copy(
            apiToken = settings.apiToken,
            userId = settings.userId,
            anonId = id,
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
