package com.dorvobex.purplesdk.sdkdatabase.repository

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import app.config.ClientSession
import app.mapper.CloudModelMappersKt
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.HistoryAPIResponseModel
import com.dorvobex.purplesdk.sdkmodels.UpdateHistory
import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel
import com.dorvobex.purplesdk.sdkutils.MediaBuilder

/**
 * The watch history of the media-management cloud as the playlist requests keep it locally, in
 * the ContentHistoryModel table of the current connection. A row that carries a historyId came
 * from (or was confirmed by) the cloud.
 */
class ContentHistoryRepository(private val database: PSDatabase, private val session: ClientSession) {

    private val connectionId: Long get() = session.connectionInfo?.uid ?: 0L

    /** Every history row of the current connection. */
    val localHistory: List<ContentHistoryModel>
        get() = query("SELECT * FROM ContentHistoryModel WHERE connectionId = ?", connectionId)

    /** The rows of one series (contentId) for one profile. */
    fun getLocalSingleHistory(profileUId: Long, seriesId: String?): List<ContentHistoryModel> =
        query(
            "SELECT * FROM ContentHistoryModel WHERE connectionId = ? AND profileUId = ? AND contentId = ?",
            connectionId, profileUId, seriesId.orEmpty()
        )

    /**
     * With synced false, the profile's cloud rows (those with a historyId; of one series when
     * seriesId is given) are dropped, so the list fetched next stands as the cloud history.
     */
    fun updateCloudHistory(synced: Boolean, profileUId: Long, seriesId: String? = null) {
        if (synced) return
        if (seriesId == null) {
            execute(
                "DELETE FROM ContentHistoryModel WHERE connectionId = ? AND profileUId = ? AND historyId IS NOT NULL",
                connectionId, profileUId
            )
        } else {
            execute(
                "DELETE FROM ContentHistoryModel WHERE connectionId = ? AND profileUId = ? AND historyId IS NOT NULL AND contentId = ?",
                connectionId, profileUId, seriesId
            )
        }
    }

    fun insertBulkHistoryFromMediaManagement(list: List<HistoryAPIResponseModel>) {
        list.forEach { insertHistoryFromMediaManagement(it, true, null) }
    }

    /**
     * Saves the cloud's answer for one history entry, replacing the local row of the same
     * content (season and episode included) of that profile. Unsynced rows keep no historyId.
     */
    fun insertHistoryFromMediaManagement(model: HistoryAPIResponseModel, isSynced: Boolean, updateHistory: UpdateHistory?) {
        val history = CloudModelMappersKt.toContentHistory(model)
        history.connectionId = connectionId
        history.profileUId = updateHistory?.profileUId ?: model.profileUId ?: 0L
        history.progress = model.progress ?: updateHistory?.progress ?: 0
        if (!isSynced) history.historyId = null
        execute(
            "DELETE FROM ContentHistoryModel WHERE connectionId = ? AND profileUId = ? AND contentId = ? " +
                "AND IFNULL(season, '') = ? AND IFNULL(episode, '') = ?",
            connectionId, history.profileUId, history.contentId.orEmpty(), history.season.orEmpty(), history.episode.orEmpty()
        )
        database.openHelper.writableDatabase.insert("ContentHistoryModel", SQLiteDatabase.CONFLICT_REPLACE, history.toValues())
    }

    /** Removes the local row the builder's uId names. */
    fun deleteCloudHistory(builder: MediaBuilder) {
        execute("DELETE FROM ContentHistoryModel WHERE uid = ?", builder.getUId() ?: return)
    }

    fun deleteBulkHistoryFromMediaM(profileId: String?, historyIds: List<String>?, profileUId: Long) {
        historyIds?.forEach {
            execute(
                "DELETE FROM ContentHistoryModel WHERE connectionId = ? AND profileUId = ? AND historyId = ?",
                connectionId, profileUId, it
            )
        }
    }

    /** The cloud history id of one local row, null when the row was never synced. */
    fun getHistoryId(connectionId: Long, uid: Long): String? =
        query("SELECT * FROM ContentHistoryModel WHERE connectionId = ? AND uid = ?", connectionId, uid)
            .firstOrNull()?.historyId

    private fun execute(sql: String, vararg args: Any) =
        database.openHelper.writableDatabase.execSQL(sql, args)

    private fun query(sql: String, vararg args: Any): List<ContentHistoryModel> =
        database.query(SimpleSQLiteQuery(sql, args)).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.toHistory() else null }.toList()
        }

    private fun Cursor.toHistory() = ContentHistoryModel(
        uid = getLong(getColumnIndexOrThrow("uid")),
        connectionId = getLong(getColumnIndexOrThrow("connectionId")),
        profileId = text("profileId"),
        playlistId = text("playlistId"),
        contentId = text("contentId"),
        contentType = text("contentType"),
        contentUrl = text("contentUrl"),
        skipTime = text("skipTime"),
        progress = getInt(getColumnIndexOrThrow("progress")),
        timeStampAt = text("timeStampAt"),
        historyId = text("historyId"),
        season = text("season"),
        episode = text("episode"),
        contentImageUrl = text("contentImageUrl"),
        lastWatchTime = getLong(getColumnIndexOrThrow("lastWatchTime")),
        profileUId = getLong(getColumnIndexOrThrow("profileUId")),
    )

    private fun Cursor.text(column: String): String? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

    private fun ContentHistoryModel.toValues() = ContentValues().apply {
        put("connectionId", connectionId)
        put("profileId", profileId)
        put("playlistId", playlistId)
        put("contentId", contentId)
        put("contentType", contentType)
        put("contentUrl", contentUrl)
        put("skipTime", skipTime)
        put("progress", progress)
        put("timeStampAt", timeStampAt)
        put("historyId", historyId)
        put("season", season)
        put("episode", episode)
        put("contentImageUrl", contentImageUrl)
        put("lastWatchTime", lastWatchTime)
        put("profileUId", profileUId)
    }
}
