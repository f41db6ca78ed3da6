/*
 * Finishes a playlist sync by deleting the adapter's previous sync record. It then shows the
 * message parsed from the sync JSON, or an empty success.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import app.config.PendingSyncEntry
import parser.extractMessage

suspend fun SyncPlaylistSuspend(
    request: PMediaMCloudPlaylistRequest,
    info: PendingSyncEntry,
    syncJson: String?
) {
    // A null adapterId is passed as 0. This delete runs outside the try, so its failures reach the
    // caller.
    request.psDatabase.updateTransactionDao().deletePreviousSyncByAdapter(info.adapterName, info.adapterId ?: 0L)
    // Exceptions in this block go to hErrorListener as a PSCloudError with code 26.
    try {
        // Without a message extracted from the payload the empty success is shown
        syncJson?.let { json -> extractMessage(json) }?.let { message ->
            launchOnMain(ShowStringSuccessCoroutine(request, message))
            // Unit keeps this let from yielding null, so the empty success cannot also be shown.
            Unit
        } ?: launchOnMain(ShowEmptySuccessCoroutine(request))
    } catch (e: Exception) {
        (request.hErrorListener)
            ?.invoke(
                PSCloudError(
                    Throwable(e.localizedMessage),
                    errCode = 26,
                    errMsg = e.localizedMessage
                )
            )
    }
}
