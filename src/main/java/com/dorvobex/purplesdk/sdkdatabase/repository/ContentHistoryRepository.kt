package com.dorvobex.purplesdk.sdkdatabase.repository

import androidx.sqlite.db.SimpleSQLiteQuery
import app.config.ClientSession
import app.mapper.CloudModelMappersKt
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.HistoryAPIResponseModel
import com.dorvobex.purplesdk.sdkmodels.UpdateHistory
import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel
import com.dorvobex.purplesdk.sdkutils.MediaBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The watch history of the media-management cloud as the playlist requests keep it locally: the
 * ContentHistoryModel rows of the current connection, through the history DAO. A row that carries a
 * historyId came from (or was confirmed by) the cloud.
 */
class ContentHistoryRepository(private val database: PSDatabase, private val session: ClientSession) {

    /**
     * With no connection in the session this is 0, so every query here then matches only rows
     * stored under connection 0.
     */
    private val connectionId: Long get() = session.connectionInfo?.uid ?: 0L
    private val dao get() = database.contentHistoryDao()

    /** The history rows of the current connection, read when collected. */
    val localHistory: Flow<List<ContentHistoryModel>>
        get() = flow { emit(dao.rows("SELECT * FROM ContentHistoryModel WHERE connectionId = ?", connectionId)) }

    /** The rows of one series (contentId) for one profile. */
    suspend fun getLocalSingleHistory(profileUId: Long, seriesId: String?): List<ContentHistoryModel> =
        dao.findByContentId(connectionId, null, seriesId.orEmpty(), profileUId)

    /**
     * With synced false, the profile's cloud rows (those with a historyId; of one series when
     * seriesId is given) are dropped, so the list fetched next stands as the cloud history.
     */
    suspend fun updateCloudHistory(synced: Boolean, profileUId: Long, seriesId: String? = null) {
        // A synced pass keeps the stored cloud rows. Only an unsynced pass clears them before the
        // fresh cloud list is saved.
        if (synced) return
        // seriesId is bound twice. With null, "? IS NULL" holds and every cloud row of the profile
        // goes. With "12", only rows whose contentId is "12" go.
        dao.write(
            "DELETE FROM ContentHistoryModel WHERE connectionId = ? AND profileUId = ? AND historyId IS NOT NULL" +
                " AND (? IS NULL OR contentId = ?)",
            connectionId, profileUId, seriesId, seriesId
        )
    }

    /**
     * Each entry is stored as synced, so it keeps the historyId the cloud returned.
     */
    suspend fun insertBulkHistoryFromMediaManagement(list: List<HistoryAPIResponseModel>) {
        list.forEach { insertHistoryFromMediaManagement(it, true, null) }
    }

    /**
     * Saves the cloud's answer for one history entry in place of the local row of the same content,
     * season and episode. Unsynced rows keep no historyId.
     */
    suspend fun insertHistoryFromMediaManagement(model: HistoryAPIResponseModel, isSynced: Boolean, updateHistory: UpdateHistory?) {
        val history = CloudModelMappersKt.toContentHistory(model)
        history.connectionId = connectionId
        // The update's profile wins over the model's. Progress goes the other way: the model's
        // value first, then the update's, then 0.
        history.profileUId = updateHistory?.profileUId ?: model.profileUId ?: 0L
        history.progress = model.progress ?: updateHistory?.progress ?: 0
        // With no historyId, updateCloudHistory and deleteBulkHistoryFromMediaM never match or
        // remove this row.
        if (!isSynced) history.historyId = null
        dao.insert(history)
    }

    /** Removes the local row the builder's uId names. */
    suspend fun deleteCloudHistory(builder: MediaBuilder) {
        // A builder without a uId returns before any statement runs, so nothing is deleted.
        dao.write("DELETE FROM ContentHistoryModel WHERE uid = ?", builder.getUId() ?: return)
    }

    /**
     * A null or empty list deletes nothing. Each id gets its own statement, limited to the
     * session's connection and the given profile.
     */
    suspend fun deleteBulkHistoryFromMediaM(profileId: String?, historyIds: List<String>?, profileUId: Long) {
        historyIds?.forEach {
            dao.write(
                "DELETE FROM ContentHistoryModel WHERE connectionId = ? AND profileUId = ? AND historyId = ?",
                connectionId, profileUId, it
            )
        }
    }

    /** The cloud history id of one local row (read on the caller's thread), null when never synced. */
    fun getHistoryId(connectionId: Long, uid: Long): String? =
        database.query(SimpleSQLiteQuery("SELECT historyId FROM ContentHistoryModel WHERE connectionId = ? AND uid = ?", arrayOf(connectionId, uid)))
            .use { if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null }
}
