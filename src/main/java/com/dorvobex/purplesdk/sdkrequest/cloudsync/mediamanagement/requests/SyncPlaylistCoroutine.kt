/*
 * Deletes a batch of category contents for a pending sync entry, then posts a success message on
 * the main thread. If KeyEncoder returns a key for the playlist id, NotifySuccessMessage gets that
 * key; otherwise ShowObjectSuccessCoroutine gets value. Exceptions from that step go to
 * hErrorListener as a PSCloudError with errorType 26.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import app.config.PendingSyncEntry
import encoding.KeyEncoder

internal class SyncPlaylistCoroutine(
    private val request: PMediaMCloudPlaylistRequest,
    private val items: List<Any?>,
    private val entry: PendingSyncEntry,
    private val playlistId: String,
    private val value: Any?
) {
    suspend operator fun invoke() {
        val dao = request.psDatabase.categoryContentDao()
        val entry = entry
        dao.deleteContentsAsync(
            items,
            entry.contentId,
            entry.timestamp!!
        )

        try {
            KeyEncoder.encodeKey(entityToConvert = playlistId)?.let { encodedKey ->
                launchOnMain {
                    NotifySuccessMessage(
                        request,
                        encodedKey).invoke()
                }
                // The explicit Unit keeps the let result non-null, so the elvis branch runs only
                // when encodeKey returns null.
                Unit
            } ?: run {
                launchOnMain {
                    ShowObjectSuccessCoroutine(
                        request,
                        value).invoke()
                }
            }
        } catch (e: Exception) {
            request.hErrorListener?.invoke(
                PSCloudError(
                    reason = Throwable(e.localizedMessage),
                    errorType = 26,
                    message = e.localizedMessage
                )
            )
        }
    }
}
