/*
 * Writes one watch-history entry to the local database, then may report success on the main
 * thread. The entry comes from the server response, or is rebuilt from the media item's
 * updateHistory when that response is null. Call run from a coroutine.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.HistoryAPIResponseModel
import app.config.MediaCloudConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import mappers.toContentHistory

internal class SaveHistoryToDatabase(
    private val historyModel: HistoryAPIResponseModel?,
    private val playlistRequest: PMediaMCloudPlaylistRequest,
    private val notifyOnMain: Boolean,
    private val mediaItem: MediaCloudConfig
) {
    suspend fun run() {
        val body = mediaItem.updateHistory
        // A null historyModel makes a local record with a fresh persistence_uid and the current
        // time. If updateHistory is also null, every other field stays null.
        val historyResponse = historyModel ?: HistoryAPIResponseModel(
            content_id = body?.contentId,
            content_type = body?.contentType?.type,
            content_url = body?.contentUrl,
            episode = body?.episode,
            persistence_uid = UUID.randomUUID().toString(),
            profile_id = body?.profileId,
            profile_progress = body?.progress,
            season = body?.season,
            skip_time = body?.skipTime,
            created_at = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS", Locale.getDefault())
                .format(Date()),
            content_image_url = body?.contentImageUrl,
            last_watch_time = body?.lastWatchTime,
            profile_uid = body?.profileUId
        )
        val history = historyResponse.toContentHistory()
        // The connection and playlist ids always come from the current playlist model, whichever
        // source supplied the history.
        history.connectionId = playlistRequest.psData.playlistModel.uid
        // The response's profile_id wins, and body's profileId is used only when that is null.
        history.profileId = historyResponse.profile_id ?: body?.profileId
        history.playlistId = playlistRequest.psData.playlistModel.playlistId
        // This is taken from updateHistory even when a server response is given. It becomes 0L if
        // either is null.
        history.profileUId = body?.profileUId ?: 0L

        playlistRequest.psDatabase.contentHistoryDao().insertHistoryTransactional(history)

        // With notifyOnMain false the insert happens silently.
        if (notifyOnMain) {
            launchOnMain { playlistRequest.updateSuccess() }
        }
    }
}
