/*
 * Runs a prepared Room query against the content history store's database and maps the first
 * result row into a ContentHistoryModel. It returns null when the query yields no rows. All
 * sixteen column positions are resolved by name before any row is read. The cursor and the query
 * are freed in a finally block whether the mapping succeeds or throws.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class ContentHistoryLoader3 implements Callable<ContentHistoryModel> {
    public final ContentHistoryStore dao;
    public final RoomSQLiteQuery query;

    public ContentHistoryLoader3(ContentHistoryStore contentHistoryStore, RoomSQLiteQuery roomSqlQuery) {
        this.dao = contentHistoryStore;
        this.query = roomSqlQuery;
    }

    @Override
    public final ContentHistoryModel call() {
        ContentHistoryModel contentHistoryModel;
        // Passing false tells DBUtil not to copy the cursor into memory first, and null passes no
        // cancellation signal, so the query cannot be cancelled once started.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Resolving every index up front means a query missing any of these columns throws
            // IllegalArgumentException before any row is read.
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
            int profileUIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
            // Only the first row is mapped; any further rows the query returns are ignored.
            if (cursor.moveToFirst()) {
                // Nullable text columns become null rather than empty strings, and progress and
                // lastWatchTime are boxed so a SQL NULL stays null, while uid, connectionId and
                // profileUId are read as primitives, so a NULL there reads back from SQLite as 0.
                contentHistoryModel = new ContentHistoryModel(cursor.getLong(uidIndex), cursor.getLong(connectionIdIndex), cursor.isNull(profileIdIndex) ? null : cursor.getString(profileIdIndex), cursor.isNull(playlistIdIndex) ? null : cursor.getString(playlistIdIndex), cursor.isNull(contentIdIndex) ? null : cursor.getString(contentIdIndex), cursor.isNull(contentTypeIndex) ? null : cursor.getString(contentTypeIndex), cursor.isNull(contentUrlIndex) ? null : cursor.getString(contentUrlIndex), cursor.isNull(skipTimeIndex) ? null : cursor.getString(skipTimeIndex), cursor.isNull(progressIndex) ? null : Integer.valueOf(cursor.getInt(progressIndex)), cursor.isNull(timeStampAtIndex) ? null : cursor.getString(timeStampAtIndex), cursor.isNull(historyIdIndex) ? null : cursor.getString(historyIdIndex), cursor.isNull(seasonIndex) ? null : cursor.getString(seasonIndex), cursor.isNull(episodeIndex) ? null : cursor.getString(episodeIndex), cursor.isNull(contentImageUrlIndex) ? null : cursor.getString(contentImageUrlIndex), cursor.isNull(lastWatchTimeIndex) ? null : Long.valueOf(cursor.getLong(lastWatchTimeIndex)), cursor.getLong(profileUIdIndex));
            } else {
                contentHistoryModel = null;
            }
            return contentHistoryModel;
        } finally {
            // Runs on both the return path and the exception path, so the cursor is always closed
            // and the query is handed back to Room's shared pool.
            cursor.close();
            this.query.release();
        }
    }
}
