/*
 * Reads at most one content-history row with a prepared Room query and maps it to a
 * ContentHistoryModel, or returns null when the query yields no rows. call looks up all sixteen
 * column indexes by name and builds the model from the first row only. It closes the cursor and
 * releases the query in a finally block, so the query must not be reused after call returns.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ContentHistoryLoader implements Callable<ContentHistoryModel> {
    public final ContentHistoryStore store;
    public final RoomSQLiteQuery query;

    public ContentHistoryLoader(ContentHistoryStore store, RoomSQLiteQuery query) {
        this.store = store;
        this.query = query;
    }

    @Override
    public final ContentHistoryModel call() {
        // false and null ask DBUtil for the live cursor with no in-memory copy and no cancellation
        // signal; the query runs on whatever thread invokes call.
        Cursor cursor = DBUtil.query(this.store.database, this.query, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so a
            // projection lacking any of these sixteen names fails before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "contentUrl");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "skipTime");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "timeStampAt");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "historyId");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "season");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "contentImageUrl");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "lastWatchTime");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
            ContentHistoryModel contentHistoryModel = null;
            // Only the first row is mapped; any further rows are ignored, and an empty result
            // leaves the model null.
            if (cursor.moveToFirst()) {
                // Text columns become null when SQL NULL. progress is boxed as Integer and
                // lastWatchTime as Long so they can be null too, while uid, connectionId and
                // profileUId are read with getLong and no null check.
                contentHistoryModel = new ContentHistoryModel(cursor.getLong(columnIndexOrThrow), cursor.getLong(columnIndexOrThrow2), cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3), cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4), cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5), cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6), cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7), cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8), cursor.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow9)), cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10), cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11), cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12), cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13), cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14), cursor.isNull(columnIndexOrThrow15) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow15)), cursor.getLong(columnIndexOrThrow16));
            }
            return contentHistoryModel;
        } finally {
            // Runs on success and on any exception; release hands the RoomSQLiteQuery back to
            // Room's shared pool, so it comes after the cursor is finished with.
            cursor.close();
            this.query.release();
        }
    }
}
