package app.database.dao

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel
import java.util.concurrent.Callable

/** The profile filter of the history queries: a profile id when there is one, else the profile's uid. */
private const val PROFILE = "((? IS NOT NULL AND profileId = ?) OR (? IS NULL AND profileUId = ?))"
/**
 * The four values fill PROFILE's placeholders in order: profileId for the two null tests and the
 * id match, then profileUId. With profileId "a" and uid 7, rows of profile "a" match whatever
 * their uid. With null and 7, rows whose profileUId is 7 match.
 */
private fun profile(profileId: String?, profileUId: Long) = arrayOf(profileId, profileId, profileId, profileUId)

/** The watch history as ContentHistoryDaoBuilder (PSDatabase.dao()) and the cloud requests (contentHistoryDao()) call it. */
interface ContentHistoryDaoContract : RowDao<ContentHistoryModel> {
    // PROFILE follows connectionId in every query, so the four profile values are spread right
    // after it and before any other argument.
    suspend fun findByConnection(connectionId: Long, profileUId: Long, profileId: String?) =
        rows("SELECT * FROM ContentHistoryModel WHERE connectionId = ? AND $PROFILE ORDER BY lastWatchTime DESC", connectionId, *profile(profileId, profileUId))
    // This takes profileId before profileUId, unlike findByConnection. The argument order in the
    // SQL is the same either way.
    suspend fun historyForSeries(connectionId: Long, profileId: String?, profileUId: Long, contentId: String, contentType: String) =
        firstRow("SELECT * FROM ContentHistoryModel WHERE connectionId = ? AND $PROFILE AND contentId = ? AND contentType = ? ORDER BY lastWatchTime DESC LIMIT 1", connectionId, *profile(profileId, profileUId), contentId, contentType)
    /** The last watched entry (episode) of a series. */
    suspend fun history(connectionId: Long, profileId: String?, profileUId: Long, contentId: String, contentType: String) = historyForSeries(connectionId, profileId, profileUId, contentId, contentType)
    // There is no connection filter here, so ids from every connection of the profile come back,
    // newest first, once per stored row.
    suspend fun findIdsByType(streamType: String, profileId: String?, profileUId: Long): List<String?> =
        strings("SELECT contentId FROM ContentHistoryModel WHERE contentType = ? AND $PROFILE ORDER BY lastWatchTime DESC", streamType, *profile(profileId, profileUId))
    suspend fun findLastByType(connectionId: Long, profileUId: Long, profileId: String?, contentType: String) =
        firstRow("SELECT * FROM ContentHistoryModel WHERE connectionId = ? AND $PROFILE AND contentType = ? ORDER BY lastWatchTime DESC LIMIT 1", connectionId, *profile(profileId, profileUId), contentType)
    suspend fun findLatestForProfile(connectionId: Long, profileUId: Long, profileId: String?, contentType: String) =
        rows("SELECT * FROM ContentHistoryModel WHERE connectionId = ? AND $PROFILE AND contentType = ? ORDER BY lastWatchTime DESC", connectionId, *profile(profileId, profileUId), contentType)
    suspend fun findByContentId(connectionId: Long, profileId: String?, contentId: String, profileUId: Long) =
        rows("SELECT * FROM ContentHistoryModel WHERE connectionId = ? AND $PROFILE AND contentId = ? ORDER BY lastWatchTime DESC", connectionId, *profile(profileId, profileUId), contentId)
    /** A new entry, or the stored one of the same content, season and episode replaced. */
    suspend fun insert(history: ContentHistoryModel) {
        // The delete runs first so the insert leaves one row per content, season and episode. IS
        // lets a null season or episode match a stored null.
        write("DELETE FROM ContentHistoryModel WHERE connectionId = ? AND $PROFILE AND contentId = ? AND contentType = ? AND season IS ? AND episode IS ?",
            history.connectionId, *profile(history.profileId, history.profileUId), history.contentId, history.contentType, history.season, history.episode)
        insertRow(history)
    }
    // Unlike insert, season is compared with =, so a null season gives false. A null count reads
    // as 0.
    fun existsForSeason(connectionId: Long, profileId: String?, profileUId: Long, contentId: String, contentType: String, season: String?) =
        (longValueNow("SELECT COUNT(*) FROM ContentHistoryModel WHERE connectionId = ? AND $PROFILE AND contentId = ? AND contentType = ? AND season = ?", connectionId, *profile(profileId, profileUId), contentId, contentType, season) ?: 0L) > 0
    fun existsForEpisode(connectionId: Long, profileId: String?, profileUId: Long, contentId: String, contentType: String, season: String?, episode: String?) =
        (longValueNow("SELECT COUNT(*) FROM ContentHistoryModel WHERE connectionId = ? AND $PROFILE AND contentId = ? AND contentType = ? AND season = ? AND episode = ?", connectionId, *profile(profileId, profileUId), contentId, contentType, season, episode) ?: 0L) > 0
}

/** The history DAO (Room writes no code for it here): rows mapped by column name, inserted through Room's adapter. */
class ContentHistoryDaoImpl(val db: RoomDatabase) : ContentHistoryDaoContract {
    private val insertAdapter = object : EntityInsertionAdapter<ContentHistoryModel>(db) {
        // nullif binds a uid of 0 as NULL, so a new row does not take uid 0. A row that clashes on
        // a key is replaced.
        override fun createQuery() = "INSERT OR REPLACE INTO `ContentHistoryModel` (`uid`,`connectionId`,`profileId`,`playlistId`,`contentId`,`contentType`,`contentUrl`,`skipTime`,`progress`,`timeStampAt`,`historyId`,`season`,`episode`,`contentImageUrl`,`lastWatchTime`,`profileUId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        override fun bind(statement: SupportSQLiteStatement, row: ContentHistoryModel) = with(row) {
            // Values go in the column order of createQuery, 16 in all.
            DaoStatements.bind(statement, uid, connectionId, profileId, playlistId, contentId, contentType, contentUrl, skipTime, progress, timeStampAt, historyId, season, episode, contentImageUrl, lastWatchTime, profileUId)
        }
    }

    /**
     * The query is released only after use has closed the cursor.
     */
    override fun room() = RoomRows(db, { query: RoomSQLiteQuery ->
        Callable { db.query(query).use { c -> buildList { while (c.moveToNext()) add(c.toHistory()) } }.also { query.release() } }
    }, insertAdapter)

    /**
     * A column missing from the result throws. A NULL column gives null.
     */
    private fun Cursor.text(column: String) = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }
    private fun Cursor.long(column: String) = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getLong(it) }
    /**
     * A null uid, connectionId or profileUId reads as 0. progress is narrowed from long to Int.
     */
    private fun Cursor.toHistory() = ContentHistoryModel(
        uid = long("uid") ?: 0L, connectionId = long("connectionId") ?: 0L, profileId = text("profileId"), playlistId = text("playlistId"),
        contentId = text("contentId"), contentType = text("contentType"), contentUrl = text("contentUrl"), skipTime = text("skipTime"),
        progress = long("progress")?.toInt(), timeStampAt = text("timeStampAt"), historyId = text("historyId"), season = text("season"),
        episode = text("episode"), contentImageUrl = text("contentImageUrl"), lastWatchTime = long("lastWatchTime"), profileUId = long("profileUId") ?: 0L,
    )
}
