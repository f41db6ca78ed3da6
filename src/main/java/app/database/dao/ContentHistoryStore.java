/*
 * Implements the content-history DAO over a single Room database. Asynchronous lookups bind their
 * parameters and hand a callable to CoroutinesRoom.execute with a cancellation signal. The two
 * existence checks run synchronously on the calling thread and read one EXISTS value. Several
 * queries pick the profile filter the same way, matching profileId when it is given and profileUId
 * otherwise. Writes use adapters built from the same database in the constructor, and two methods
 * wrap other methods in withTransaction so their steps commit or roll back together.
 */
package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ContentHistoryStore implements ContentHistoryDao {
    public final RoomDatabase database;
    public final ContentHistoryInsertAdapter insertAdapter;
    public final ContentHistoryDeleteAdapter deleteAdapter;
    public final ContentHistoryUpdateAdapter updateAdapter;
    public final ContentHistoryTrimStatement trimStatement;

    /**
     * All four helpers are created against the same database instance stored in the field, so they
     * share its connections and transactions.
     */
    public ContentHistoryStore(PSDatabase database) {
        this.database = database;
        insertAdapter = new ContentHistoryInsertAdapter(database);
        deleteAdapter = new ContentHistoryDeleteAdapter(database);
        updateAdapter = new ContentHistoryUpdateAdapter(database);
        trimStatement = new ContentHistoryTrimStatement(database);
    }

    public final Object findLatestForProfile(
            long connectionId,
            long profileUId,
            String profileId,
            String contentType,
            Continuation continuation
    ) {
        // The profile clause needs profileId at three placeholders because each ? binds
        // separately. With profileId "p1", the first branch compares profileId = 'p1' and the
        // second is false. With profileId null, NULL IS NOT NULL is false, so the row must match
        // profileUId instead. Rows come newest lastWatchTime first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ContentHistoryModel WHERE connectionId = ? AND ((? IS NOT NULL AND profileId = ?) OR (? IS NULL AND profileUId = ?)) AND contentType = ? ORDER BY lastWatchTime DESC",
                6);
        query.bindLong(1, connectionId);
        if (profileId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, profileId);
        }
        if (profileId == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, profileId);
        }
        if (profileId == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, profileId);
        }
        // profileUId is bound even when profileId is given; the OR branch holding it is then
        // false, so its value has no effect.
        query.bindLong(5, profileUId);
        if (contentType == null) {
            query.bindNull(6);
        } else {
            query.bindString(6, contentType);
        }
        // The signal lets cancelling the coroutine cancel the running query; false means the
        // callable runs outside a transaction.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, new FindLatestForProfileQuery(this, query), continuation);
    }

    public final Object saveWithTransaction(
            long connectionId,
            String contentId,
            long currentProfileUId,
            Continuation continuation
    ) {
        // Runs removeOldEntries inside withTransaction, passing the three arguments in order, so
        // the removal commits only if it finishes without throwing.
        return RoomDatabaseKt.withTransaction(database, c ->
                removeOldEntries(connectionId, contentId, currentProfileUId, c), continuation);
    }

    public final Object findByContentId(
            long connectionID,
            String profileId,
            String contentID,
            Long profileUId,
            Continuation continuation
    ) {
        // Uses the same profile clause as findLatestForProfile, but profileUId is boxed. If both
        // profileId and profileUId are null, profileUId = NULL is never true in SQL, so no row
        // matches.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ContentHistoryModel WHERE connectionId=? AND ((? IS NOT NULL AND profileId = ?) OR (? IS NULL AND profileUId = ?)) AND contentId=?",
                6);
        query.bindLong(1, connectionID);
        if (profileId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, profileId);
        }
        if (profileId == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, profileId);
        }
        if (profileId == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, profileId);
        }
        if (profileUId == null) {
            query.bindNull(5);
        } else {
            query.bindLong(5, profileUId);
        }
        if (contentID == null) {
            query.bindNull(6);
        } else {
            query.bindString(6, contentID);
        }
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, new FindByContentIdQuery(this, query), continuation);
    }

    public final Object insertHistory(ContentHistoryModel history, Continuation continuation) {
        // Delegates to ContentHistoryDaoDefaults, passing this store so the shared body can call
        // back into its methods.
        return ContentHistoryDaoDefaults.insertHistory(this, history, continuation);
    }

    public final boolean existsForSeason(
            Long connectionId,
            String profileId,
            long profileUId,
            String contentId,
            String contentType,
            String season
    ) {
        // AND binds tighter than OR, so the season clause reads (arg IS NULL AND season IS NULL)
        // OR season = arg. A null season matches only rows with no season, since season = NULL is
        // never true. Season "2" matches only rows whose season is '2'. A null connectionId
        // likewise matches nothing.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM ContentHistoryModel WHERE connectionId = ? AND contentId = ? AND contentType = ? AND ((? IS NOT NULL AND profileId = ?) OR (? IS NULL AND profileUId = ?)) AND (? IS NULL AND season IS NULL OR season = ?))",
                9);
        if (connectionId == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, connectionId);
        }
        if (contentId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, contentId);
        }
        if (contentType == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, contentType);
        }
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
        if (season == null) {
            query.bindNull(8);
        } else {
            query.bindString(8, season);
        }
        if (season == null) {
            query.bindNull(9);
        } else {
            query.bindString(9, season);
        }
        // Room check run before this blocking query; Room throws IllegalStateException if a
        // withTransaction block is active and this thread is not part of it.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // EXISTS yields exactly one row holding 0 or 1. moveToFirst is still checked so that
            // an empty cursor reads as false rather than throwing.
            if (cursor.moveToFirst() && cursor.getInt(0) != 0) {
                return true;
            }
            return false;
        } finally {
            // The statement is released back to Room's pool after the cursor closes, so it is not
            // reused afterwards.
            cursor.close();
            query.release();
        }
    }

    public final boolean existsForEpisode(
            Long connectionId,
            String profileId,
            long profileUId,
            String contentId,
            String contentType,
            String season,
            String episode
    ) {
        // Adds the same null-or-equal pattern for episode to the season check. A null episode
        // matches only rows with no episode, and a value such as "5" matches only episode '5'.
        // Eleven placeholders in total are bound in order below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM ContentHistoryModel WHERE connectionId = ? AND contentId = ? AND contentType = ? AND ((? IS NOT NULL AND profileId = ?) OR (? IS NULL AND profileUId = ?)) AND (? IS NULL AND season IS NULL OR season = ?) AND (? IS NULL AND episode IS NULL OR episode = ?))",
                11);
        if (connectionId == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, connectionId);
        }
        if (contentId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, contentId);
        }
        if (contentType == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, contentType);
        }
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
        if (season == null) {
            query.bindNull(8);
        } else {
            query.bindString(8, season);
        }
        if (season == null) {
            query.bindNull(9);
        } else {
            query.bindString(9, season);
        }
        if (episode == null) {
            query.bindNull(10);
        } else {
            query.bindString(10, episode);
        }
        if (episode == null) {
            query.bindNull(11);
        } else {
            query.bindString(11, episode);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            if (cursor.moveToFirst() && cursor.getInt(0) != 0) {
                return true;
            }
            return false;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final Object removeOldEntries(
            long connectionId,
            String contentType,
            long profileUId,
            Continuation continuation
    ) {
        // true asks Room to run the task inside a transaction.
        Object result = CoroutinesRoom.execute(database, true,
                new RemoveOldEntriesTask(this, connectionId, contentType, profileUId), continuation);
        // Pass the suspension marker through; any finished result becomes the unit value.
        return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
    }

    public final Object insertHistoryTransactional(
            ContentHistoryModel history,
            Continuation continuation
    ) {
        // Wraps insertHistory in withTransaction so everything it does through the shared defaults
        // commits together or not at all.
        return RoomDatabaseKt.withTransaction(database, c -> insertHistory(history, c), continuation);
    }
}
