/*
 * Reads CategoryContentModel rows for one connection, always filtering by connectionInfoModel.uid
 * as connectionId. The list lookup runs the DAO query in a coroutine on the given scope and hands
 * the rows to the callback through launchOnMain. The two single-row lookups build the same raw
 * query by hand and run it synchronously on the caller's thread. Both close the cursor and release
 * the query in finally, and their shared WHERE clause matches on profileId or profileUId depending
 * on whether profileId is null.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import android.database.Cursor

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryContentModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel

import app.database.dao.CategoryContentDao

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import androidx.room.RoomSQLiteQuery


class CategoryContentDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionInfoModel: ConnectionInfoModel,
) {

    /**
     * Get content by category id
     */
    fun getCategoryContentListIds(
        categoryId: String?,
        categoryUId: Long,
        profileId: String?,
        profileUId: Long,
        onDbOperation: (List<CategoryContentModel>) -> Unit
    ): Job {
        // The query runs inside the launched coroutine, so this returns the Job at once and the
        // result arrives only through the callback.
        return scope.launch {
            // The DAO takes its arguments in a different order from this method: profileUId,
            // connection uid, categoryUId, categoryId, then profileId.
            val result = (psDatabase.categoryContentDao() as CategoryContentDao)
                .getCategoryContents(profileUId, connectionInfoModel.uid,categoryUId, categoryId,profileId)
            // The callback is passed to launchOnMain rather than called directly, so the
            // coroutine's own thread does not decide where it runs.
            launchOnMain { onDbOperation(result) }
        }
    }

    /** Returns the categoryId of the first matching CategoryContentModel, or null.
     *  Matches by profileId when it is given, otherwise by profileUId. */
    fun getCategoryIdIfExists(contentId: String, profileId: String?, profileUId: Long): String? {
        val dao = psDatabase.categoryContentDao() as CategoryContentDao
        val uid = connectionInfoModel.uid
        // The six placeholders select the profile match. With profileId "p1", slots 3–5 hold "p1",
        // so the first branch tests profile_id = 'p1' and the second is false. With profileId
        // null, the first branch is false, and the second tests profileUId against slot 6.
        val query = RoomSQLiteQuery.acquire(
            "SELECT category_id FROM CategoryContentModel WHERE connectionId = ? AND content_id = ? AND ((? IS NOT NULL AND profile_id = ?) OR (? IS NULL AND profileUId = ?)) LIMIT 1",
            6
        )
        query.bindLong(1, uid)
        query.bindString(2, contentId)
        // Each ? is a separate parameter, so the same profileId value must be bound to slots 3, 4
        // and 5, in placeholder order.
        if (profileId == null) query.bindNull(3) else query.bindString(3, profileId)
        if (profileId == null) query.bindNull(4) else query.bindString(4, profileId)
        if (profileId == null) query.bindNull(5) else query.bindString(5, profileId)
        query.bindLong(6, profileUId)
        // Room throws here if the call is made inside a suspending transaction, because this read
        // runs synchronously.
        dao.db.assertNotSuspendingTransaction()
        val cursor: Cursor = DBUtil.query(dao.db, query, false, null)
        try {
            // Yields null both when no row matches and when the matched row's category_id is NULL.
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
        } finally {
            cursor.close()
            // Releasing after the cursor closes, inside finally, returns the query to Room's pool
            // even if reading throws.
            query.release()
        }
    }

    /** Returns the full CategoryContentModel of the first matching entry, or null.
     *  Matches by profileId when it is given, otherwise by profileUId. */
    fun getCategoryIfExists(contentId: String, profileId: String?, profileUId: Long): CategoryContentModel? {
        val dao = psDatabase.categoryContentDao() as CategoryContentDao
        val uid = connectionInfoModel.uid
        // Uses the same WHERE clause and bindings as getCategoryIdIfExists, but selects every
        // column so the whole model can be built below.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM CategoryContentModel WHERE connectionId = ? AND content_id = ? AND ((? IS NOT NULL AND profile_id = ?) OR (? IS NULL AND profileUId = ?)) LIMIT 1",
            6
        )
        query.bindLong(1, uid)
        query.bindString(2, contentId)
        if (profileId == null) query.bindNull(3) else query.bindString(3, profileId)
        if (profileId == null) query.bindNull(4) else query.bindString(4, profileId)
        if (profileId == null) query.bindNull(5) else query.bindString(5, profileId)
        query.bindLong(6, profileUId)
        dao.db.assertNotSuspendingTransaction()
        val cursor: Cursor = DBUtil.query(dao.db, query, false, null)
        // Declared outside try so it can still be returned after finally has closed the cursor.
        val model: CategoryContentModel?
        try {
            // Column indexes are resolved before moveToFirst, so a missing column throws even when
            // no row matches.
            val uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid")
            val connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId")
            val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id")
            val categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id")
            val contentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_id")
            val contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_type")
            val contentUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_url")
            val episodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episode")
            val seasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "season")
            val profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_id")
            val imdbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imdb")
            val tmdbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb")
            val profileUIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId")
            val categoryUIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryUId")
            // Nullable columns are checked with isNull first. uid, connectionId, content_id,
            // content_type, profileUId and categoryUId are read directly.
            model = if (cursor.moveToFirst()) {
                CategoryContentModel(
                    cursor.getLong(uidIndex),
                    cursor.getLong(connectionIdIndex),
                    if (cursor.isNull(idIndex)) null else cursor.getString(idIndex),
                    if (cursor.isNull(categoryIdIndex)) null else cursor.getString(categoryIdIndex),
                    cursor.getString(contentIdIndex),
                    cursor.getString(contentTypeIndex),
                    if (cursor.isNull(contentUrlIndex)) null else cursor.getString(contentUrlIndex),
                    if (cursor.isNull(episodeIndex)) null else cursor.getInt(episodeIndex),
                    if (cursor.isNull(seasonIndex)) null else cursor.getInt(seasonIndex),
                    if (cursor.isNull(profileIdIndex)) null else cursor.getString(profileIdIndex),
                    if (cursor.isNull(imdbIndex)) null else cursor.getString(imdbIndex),
                    if (cursor.isNull(tmdbIndex)) null else cursor.getString(tmdbIndex),
                    cursor.getLong(profileUIdIndex),
                    cursor.getLong(categoryUIdIndex)
                )
            } else {
                null
            }
        } finally {
            cursor.close()
            query.release()
        }
        // Only the first row is mapped, as LIMIT 1 allows no more.
        return model
    }

    /**
     * Returns true if a CategoryContentModel with this content id exists for the
     * current connection.
     */
    fun isContentExistInDB(contentId: String): Boolean =
        (psDatabase.categoryContentDao() as CategoryContentDao).hasContent(contentId, connectionInfoModel.uid)
}
