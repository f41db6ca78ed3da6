/*
 * Records the SDK's State in the persisted settings through one DataStore update that rewrites
 * only the state field.
 */
package com.talnevex.sdk.system

import com.talnevex.sdk.core.State
import kotlinx.coroutines.CoroutineScope

internal class StoreState(
    private val state: State
) {
    /**
     * this.state is the constructor value, while the lambda's settings.state is the stored value
     * it replaces; the updated settings are returned once written.
     */
    suspend operator fun invoke(
        scope: CoroutineScope
    ) = SdkDataStore.mDataStore.updateData { settings ->
        settings.copy(
            apiToken = settings.apiToken,
            userId = settings.userId,
            anonId = settings.anonId,
            notificationTitle = settings.notificationTitle,
            notificationText = settings.notificationText,
            iconDrawable = settings.iconDrawable,
            sysInfoSent = settings.sysInfoSent,
            installTracked = settings.installTracked,
            state = this.state,
            trafficUsed = settings.trafficUsed
        )
    }
}
