/*
 * Runs a prepared Room query on the database of a ContentHistoryStore and turns each row into a
 * ContentHistoryModel, returning them all as a list in cursor order. Column positions are resolved
 * by name once, before the loop. The cursor and statement are released in a finally block, so an
 * error in lookup or mapping still frees them.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ContentHistoryListQuery implements Callable {
    public final RoomSQLiteQuery $_statement;
    public final ContentHistoryStore this$0;

    public ContentHistoryListQuery(ContentHistoryStore contentHistoryStore, RoomSQLiteQuery statement) {
        this.this$0 = contentHistoryStore;
        this.$_statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The false flag leaves the cursor uncopied, and the null passes no cancellation signal.
        Cursor cursor = DBUtil.query(this.this$0.database, this.$_statement, false, null);
        try {
            // There are sixteen lookups, each throwing if the result lacks that column, so a
            // partial projection fails before the list is built.
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            int contentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
            int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            int contentUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentUrl");
            int skipTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "skipTime");
            int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
            int timeStampAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStampAt");
            int historyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "historyId");
            int seasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "season");
            int episodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
            int contentImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentImageUrl");
            int lastWatchTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastWatchTime");
            int profileUidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
            // Presized to the row count; zero rows give an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // uid, connectionId and profileUId are read as plain longs with no null check.
                // progress and lastWatchTime are boxed and left null for SQL NULL, so a row with
                // progress NULL and lastWatchTime 1200 yields progress null and lastWatchTime
                // 1200L. Every other column is text, with NULL mapped to null.
                arrayList.add(new ContentHistoryModel(cursor.getLong(uidIndex), cursor.getLong(connectionIdIndex), cursor.isNull(profileIdIndex) ? null : cursor.getString(profileIdIndex), cursor.isNull(playlistIdIndex) ? null : cursor.getString(playlistIdIndex), cursor.isNull(contentIdIndex) ? null : cursor.getString(contentIdIndex), cursor.isNull(contentTypeIndex) ? null : cursor.getString(contentTypeIndex), cursor.isNull(contentUrlIndex) ? null : cursor.getString(contentUrlIndex), cursor.isNull(skipTimeIndex) ? null : cursor.getString(skipTimeIndex), cursor.isNull(progressIndex) ? null : Integer.valueOf(cursor.getInt(progressIndex)), cursor.isNull(timeStampAtIndex) ? null : cursor.getString(timeStampAtIndex), cursor.isNull(historyIdIndex) ? null : cursor.getString(historyIdIndex), cursor.isNull(seasonIndex) ? null : cursor.getString(seasonIndex), cursor.isNull(episodeIndex) ? null : cursor.getString(episodeIndex), cursor.isNull(contentImageUrlIndex) ? null : cursor.getString(contentImageUrlIndex), cursor.isNull(lastWatchTimeIndex) ? null : Long.valueOf(cursor.getLong(lastWatchTimeIndex)), cursor.getLong(profileUidIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            // Releasing the statement after closing the cursor hands it back to Room even when a
            // lookup throws.
            this.$_statement.release();
        }
    }
}
