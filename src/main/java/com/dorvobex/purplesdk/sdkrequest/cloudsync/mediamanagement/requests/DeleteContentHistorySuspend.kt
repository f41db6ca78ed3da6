/*
 * Deletes the given history ids from local content history for the playlist and profile, then
 * always shows "Deleted successfully".
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.MediaCloudConfig

suspend fun DeleteContentHistorySuspend(
    historyIds: List<String>?,
    request: PMediaMCloudPlaylistRequest,
    item: MediaCloudConfig
) {
    // A null list skips the delete, and a null profilePrimaryKey throws before success.
    historyIds?.let { historyId ->
        request.psDatabase.contentHistoryDao()
            .deleteHistory(
                historyId, request.psData.playlist.uid, item.profileId, item.profilePrimaryKey!!
            )
    }
    request.showSuccess(e = "Deleted successfully")
}
