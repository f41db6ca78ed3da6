/*
 * A background job that marks the playlist as expired once the stored expiry time is reached. When
 * that happens it writes the flag and notifies ExpiryEventBus. It returns success either way, so
 * WorkManager does not retry.
 */
package com.alletec.player.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import prefs.PrefKeys
import app.player.AppLogger
import app.player.ExpiryEventBus
import app.player.PreferenceStore

class PlaylistExpiryWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    val logTag = "PlaylistExpiryWorker"

    override suspend fun doWork(): Result {
        // A missing key gives 0, so any run before an expiry time is saved marks the playlist as
        // expired.
        val expiryTime = PreferenceStore.getLong(PrefKeys.KEY_EXPIRY_TIME, 0L)
        AppLogger.errorWithTag(logTag, "doWork: called")
        // The comparison is inclusive, so a clock exactly equal to the expiry time counts as
        // expired.
        val isExpired = System.currentTimeMillis() >= expiryTime
        if (isExpired) {
            PreferenceStore.put(PrefKeys.KEY_PLAYLIST_EXPIRED, true)
            ExpiryEventBus.notifyExpired()
        }
        return Result.success()
    }
}
