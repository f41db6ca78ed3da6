/*
 * Reads and writes rows of the CategoryContentModel table, matched by category, content, profile
 * and connection. getCategoryContents and hasContent run their SQL on the caller's thread and map
 * the cursor themselves. findContent binds its query and hands it to a CategoryContentLoader,
 * which Room's coroutine executor runs. Bulk insert and delete pass this DAO to
 * CategoryContentSync, and the Async variants wrap that same call in one database transaction. The
 * insert, update and delete adapters and the delete statement are all built in the constructor
 * against the same database and kept in public fields.
 */
package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryContentModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class CategoryContentDao implements CategoryContentDaoApi {
    public final CategoryContentDeleteQuery clearStatement;
    public final RoomDatabase database;
    /**
     * Holds the same object as database.
     */
    public final RoomDatabase db; // CategoryContentDaoBuilder's name
    public final DeleteCategoryContent2 deleteAdapter;
    public final CategoryContentInsertAdapter insertAdapter;
    public final CategoryContentUpdateAdapter updateAdapter;

    /**
     * PSDatabase is passed straight into RoomDatabase fields, so it is a Room database; every
     * adapter is tied to that one instance.
     */
    public CategoryContentDao(PSDatabase database) {
        this.database = database;
        this.db = database;
        this.insertAdapter = new CategoryContentInsertAdapter(database);
        this.updateAdapter = new CategoryContentUpdateAdapter(database);
        this.deleteAdapter = new DeleteCategoryContent2(database);
        this.clearStatement = new CategoryContentDeleteQuery(database);
    }

    /**
     * Delegates to CategoryContentSync with this DAO, so the helper can use the adapters held
     * here. It adds no transaction of its own; deleteContentsAsync adds one.
     */
    public final Object deleteContents(List list, String profileId, long connectionId, Continuation continuation) {
        return CategoryContentSync.deleteCategoryContents(this, list, profileId, connectionId, continuation);
    }

    public final ArrayList<CategoryContentModel> getCategoryContents(long profileUId, long connectionId, long categoryUId, String categoryId, String profileId) {
        // Each optional string filter fills three slots: the IS NOT NULL test, the equality and
        // the IS NULL test. A non-null categoryId therefore matches category_id, and a null one
        // falls back to categoryUId; the profile filter works the same way with slots 5 to 8.
        // Example: categoryId null, categoryUId 12, profileId "p1" and connectionId 3 select the
        // rows with categoryUId 12, profile_id "p1" and connectionId 3.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CategoryContentModel WHERE ((? IS NOT NULL AND category_id = ?) OR (? IS NULL AND categoryUId = ?)) AND ((? IS NOT NULL AND profile_id = ?) OR (? IS NULL AND profileUId = ?)) AND connectionId = ?", 9);
        if (categoryId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, categoryId);
        }
        if (categoryId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, categoryId);
        }
        if (categoryId == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, categoryId);
        }
        // categoryUId is always bound, but it is only compared when categoryId is null; profileUId
        // is handled the same way.
        query.bindLong(4, categoryUId);
        if (profileId == null) {
            query.bindNull(5);
        } else {
            query.bindString(5, profileId);
        }
        if (profileId == null) {
            query.bindNull(6);
        } else {
            query.bindString(6, profileId);
        }
        if (profileId == null) {
            query.bindNull(7);
        } else {
            query.bindString(7, profileId);
        }
        query.bindLong(8, profileUId);
        query.bindLong(9, connectionId);
        this.database.assertNotSuspendingTransaction();
        // With no copy and no cancellation signal, the cursor reads straight from the database and
        // stays open until the finally block closes it.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Columns are found by name rather than by position, so SELECT * keeps working if the
            // column order changes. getColumnIndexOrThrow throws if a column is missing.
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int contentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_id");
            int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_type");
            int contentUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_url");
            int episodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
            int seasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "season");
            int profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_id");
            int imdbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imdb");
            int tmdbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb");
            int profileUIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
            int categoryUIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryUId");
            // The list is sized to the row count; a query with no matches returns an empty list,
            // never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long rowUid = cursor.getLong(uidIndex);
                long rowConnectionId = cursor.getLong(connectionIdIndex);
                String rowId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String rowCategoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                String rowContentId = cursor.isNull(contentIdIndex) ? null : cursor.getString(contentIdIndex);
                String rowContentType = cursor.isNull(contentTypeIndex) ? null : cursor.getString(contentTypeIndex);
                String rowContentUrl = cursor.isNull(contentUrlIndex) ? null : cursor.getString(contentUrlIndex);
                // episode and season are checked with isNull first, so a missing value stays null
                // instead of turning into 0.
                Integer rowEpisode = cursor.isNull(episodeIndex) ? null : Integer.valueOf(cursor.getInt(episodeIndex));
                Integer rowSeason = cursor.isNull(seasonIndex) ? null : Integer.valueOf(cursor.getInt(seasonIndex));
                String rowProfileId = cursor.isNull(profileIdIndex) ? null : cursor.getString(profileIdIndex);
                String rowImdb = cursor.isNull(imdbIndex) ? null : cursor.getString(imdbIndex);
                String rowTmdb = cursor.isNull(tmdbIndex) ? null : cursor.getString(tmdbIndex);
                // The profile and category keys, like uid and connectionId, are read as primitive
                // longs without a null check.
                long rowProfileUId = cursor.getLong(profileUIdIndex);
                long rowCategoryUId = cursor.getLong(categoryUIdIndex);
                arrayList.add(new CategoryContentModel(rowUid, rowConnectionId, rowId, rowCategoryId, rowContentId, rowContentType, rowContentUrl, rowEpisode, rowSeason, rowProfileId, rowImdb, rowTmdb, rowProfileUId, rowCategoryUId));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final boolean hasContent(String contentId, long connectionId) {
        boolean exists = true;
        // EXISTS always yields one row holding 0 or 1. The method returns true only when that row
        // is read and is non-zero. A null contentId binds as NULL, content_id = NULL never holds,
        // so the answer is false.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM CategoryContentModel WHERE connectionId = ? AND content_id =?)", 2);
        query.bindLong(1, connectionId);
        if (contentId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, contentId);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            if (!cursor.moveToFirst() || cursor.getInt(0) == 0) {
                exists = false;
            }
            return exists;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final Object findContent(long connectionId, long profileUId, String categoryId, String contentId, String profileId, CategoryContentContinuation continuation) {
        // category_id and content_id are plain equality tests, while the profile uses the same
        // three-slot fallback as getCategoryContents. LIMIT 1 means the loader sees at most one
        // row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CategoryContentModel WHERE category_id = ? AND content_id = ? AND connectionId = ? AND ((? IS NOT NULL AND profile_id = ?) OR (? IS NULL AND profileUId = ?)) LIMIT 1", 7);
        if (categoryId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, categoryId);
        }
        if (contentId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, contentId);
        }
        query.bindLong(3, connectionId);
        if (profileId == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, profileId);
        }
        if (profileId == null) {
            query.bindNull(5);
        } else {
            query.bindString(5, profileId);
        }
        if (profileId == null) {
            query.bindNull(6);
        } else {
            query.bindString(6, profileId);
        }
        query.bindLong(7, profileUId);
        // The cancellation signal lets Room stop the running query if the calling coroutine is
        // cancelled.
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // The query runs outside a transaction. The loader releases the query after it runs, so
        // the query belongs to the loader from here on.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new CategoryContentLoader(this, query), continuation);
    }

    public final Object insertContents(List list, long connectionId, String profileId, long profileUId, long categoryUId, Continuation continuation) {
        return CategoryContentSync.syncCategoryContents(this, list, connectionId, profileId, profileUId, categoryUId, continuation);
    }

    public final Object insertContentsAsync(ArrayList arrayList, long connectionId, String profileId, long profileUId, long categoryUId, Continuation continuation) {
        // withTransaction passes the inner continuation into insertContents, so the whole sync
        // suspends inside one transaction; if it fails, every row it wrote is rolled back.
        return RoomDatabaseKt.withTransaction(this.database, innerContinuation -> insertContents(arrayList, connectionId, profileId, profileUId, categoryUId, innerContinuation), continuation);
    }

    public final Object deleteContentsAsync(List list, String profileId, long connectionId, Continuation continuation) {
        // This is the delete counterpart of insertContentsAsync: all removals in deleteContents
        // commit or roll back together.
        return RoomDatabaseKt.withTransaction(this.database, innerContinuation -> deleteContents(list, profileId, connectionId, innerContinuation), continuation);
    }

    @Override
    public final RoomRows room() {
        // Builds a RoomRows from this database, a factory that wraps any given query in a
        // CategoryContentLoader for this DAO, and the shared insert adapter.
        return new RoomRows<>(database, query -> new CategoryContentLoader(this, query), insertAdapter);
    }
}
