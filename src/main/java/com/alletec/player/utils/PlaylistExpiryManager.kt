/*
 * Schedules a one-shot playlist expiry: start reads the stored expiry time and either flags the
 * playlist expired at once or waits out the remainder on the application scope before setting the
 * flag and notifying ExpiryEventBus. An active job or an already-set flag makes start return
 * early, and cancel drops a pending wait.
 */
package com.alletec.player.utils

import app.player.AppLogger
import app.player.ExpiryEventBus
import app.player.PreferenceStore
import prefs.PrefKeys
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object PlaylistExpiryManager {

    private const val TAG = "PlaylistExpiryManager"

    private var job: Job? = null

    fun start() {

        AppLogger.errorWithTag(
            TAG,
            "job: ${job?.isActive}"
        )

        if (job?.isActive == true) return

        val expired = PreferenceStore.getBoolean(
            PrefKeys.KEY_PLAYLIST_EXPIRED, false
        )

        AppLogger.errorWithTag(
            TAG,
            "KEY_PLAYLIST_EXPIRED: $expired"
        )
        if (expired) return

        val expiryTime = PreferenceStore.getLong(
            PrefKeys.KEY_EXPIRY_TIME, 0L
        )

        AppLogger.errorWithTag(TAG, "expiry: $expiryTime")
        // Zero is the default and means no expiry was stored, so nothing is scheduled.
        if (expiryTime == 0L) return

        // For example, an expiry 90,000 ms ahead gives remaining 90000 and a 90-second delay; a
        // past time gives zero or less.
        val remaining = expiryTime - System.currentTimeMillis()
        AppLogger.errorWithTag(TAG, "remaining: $remaining")

        if (remaining <= 0) {
            PreferenceStore.putValue(
                PrefKeys.KEY_PLAYLIST_EXPIRED, true
            )
            ExpiryEventBus.notifyExpired()
            return
        }

        job = MyApplication.applicationScope.launch {
            AppLogger.errorWithTag(TAG, "launch: $remaining")
            delay(remaining)

            AppLogger.errorWithTag(
                TAG,
                "KEY_PLAYLIST_EXPIRED: true"
            )
            PreferenceStore.putValue(
                PrefKeys.KEY_PLAYLIST_EXPIRED, true
            )

            ExpiryEventBus.notifyExpired()
            job = null
        }
    }

    fun cancel() {
        job?.cancel()
        job = null
    }
}
