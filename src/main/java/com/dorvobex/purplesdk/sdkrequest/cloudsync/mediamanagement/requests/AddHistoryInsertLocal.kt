/*
 * Saves one watch-history entry to the local database. It uses the given API response or, if there
 * is none, builds one from the builder's history data. HistoryMapper turns it into the stored
 * model, which is stamped with the current user's uid, playlist id and profile ids. HistoryDao
 * then inserts it, and a success callback may be posted on the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.dao.HistoryDao
import com.dorvobex.purplesdk.sdkmodels.HistoryAPIResponseModel
import com.dorvobex.purplesdk.sdkmodels.HistoryMapper
import com.dorvobex.purplesdk.sdkutils.HistoryBuilder
import com.dorvobex.purplesdk.sdkutils.SdkUtils
import java.util.UUID

/**
 * If both historyAPIResponseModel and builder.updateHistory are null, every content field of the
 * fallback entry is null, yet the row is still inserted.
 */
internal class AddHistoryInsertLocal(
    private val historyAPIResponseModel: HistoryAPIResponseModel?,
    private val request: PMediaMCloudPlaylistRequest,
    private val notifyResponse: Boolean,
    private val builder: HistoryBuilder
) {
    /**
     * Suspending, so call it from a coroutine; each fallback entry gets a fresh random unique_id
     * and a created_at from SdkUtils.timestamp().
     */
    suspend fun run() {
        // Without an API response, build the local entry from the builder's history data
        val model = historyAPIResponseModel ?: HistoryAPIResponseModel(
            content_id = builder.updateHistory?.contentId,
            content_type = builder.updateHistory?.contentType?.type,
            content_url = builder.updateHistory?.contentUrl,
            episode = builder.updateHistory?.episode,
            unique_id = UUID.randomUUID().toString(),
            profile_id = builder.updateHistory?.profileId,
            progress = builder.updateHistory?.progress,
            season = builder.updateHistory?.season,
            skip_time = builder.updateHistory?.skipTime,
            created_at = SdkUtils.timestamp(),
            content_image_url = builder.updateHistory?.contentImageUrl,
            last_watch_time = builder.updateHistory?.lastWatchTime,
            profile_uid = builder.updateHistory?.profileUId?.toLong()
        )

        val model1 = HistoryMapper.toContentHistoryModel(model)
        model1.connectionId = request.psData.user().uid
        // Prefers the model's profile_id and falls back to the builder only when that is null.
        model1.profileId = model.profile_id ?: builder.updateHistory?.profileId
        model1.playlistId = request.psData.user().playlistId
        // profileUId always comes from the builder, defaulting to 0L, so an API response's
        // profile_uid does not decide this field.
        model1.profileUId = builder.updateHistory?.profileUId ?: 0L
        val historyDao: HistoryDao = request.psDatabase.historyDao()
        historyDao.insert(model1)
        // When notifyResponse is false the insert happens silently and no callback runs.
        if (notifyResponse) {
            launchOnMain(historyInsertSuccess(request))
        }
    }

}
