/*
 * Runs a prepared Room query and turns the first result row, if there is one, into a
 * ContentHistoryModel. It returns null when the query matches no row. The owning DAO supplies the
 * database, and call() owns the cursor and the query, closing the first and releasing the second
 * when it ends. Because of that release, each instance can be run only once.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ContentHistoryLoader4 implements Callable {

    public final RoomSQLiteQuery query;

    public final ContentHistoryDao historyDao;

    public ContentHistoryLoader4(ContentHistoryDao contentHistoryDao, RoomSQLiteQuery roomSqlQuery) {
        this.historyDao = contentHistoryDao;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        // Opens the cursor with no cancellation signal. The sixteen columns are looked up by name,
        // so the SELECT may list them in any order, but getColumnIndexOrThrow throws if any name
        // below is missing.
        Cursor cursor = DBUtil.query(this.historyDao.database, this.query, false, null);
        try {
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int profileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            int playlistIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            int contentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
            int contentTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            int contentUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contentUrl");
            int skipTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "skipTime");
            int progressColumn = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
            int timeStampAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeStampAt");
            int historyIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "historyId");
            int seasonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "season");
            int episodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
            int contentImageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contentImageUrl");
            int lastWatchTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastWatchTime");
            int profileUIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
            ContentHistoryModel contentHistoryModel = null;
            // Only the first row is mapped and any further rows are ignored. Nullable columns go
            // through isNull, so a row with progress NULL and lastWatchTime 1500 yields progress
            // null and lastWatchTime 1500L. uid, connectionId and profileUId are read as plain
            // longs with no null check.
            if (cursor.moveToFirst()) {
                contentHistoryModel = new ContentHistoryModel(cursor.getLong(uidColumn), cursor.getLong(connectionIdColumn), cursor.isNull(profileIdColumn) ? null : cursor.getString(profileIdColumn), cursor.isNull(playlistIdColumn) ? null : cursor.getString(playlistIdColumn), cursor.isNull(contentIdColumn) ? null : cursor.getString(contentIdColumn), cursor.isNull(contentTypeColumn) ? null : cursor.getString(contentTypeColumn), cursor.isNull(contentUrlColumn) ? null : cursor.getString(contentUrlColumn), cursor.isNull(skipTimeColumn) ? null : cursor.getString(skipTimeColumn), cursor.isNull(progressColumn) ? null : Integer.valueOf(cursor.getInt(progressColumn)), cursor.isNull(timeStampAtColumn) ? null : cursor.getString(timeStampAtColumn), cursor.isNull(historyIdColumn) ? null : cursor.getString(historyIdColumn), cursor.isNull(seasonColumn) ? null : cursor.getString(seasonColumn), cursor.isNull(episodeColumn) ? null : cursor.getString(episodeColumn), cursor.isNull(contentImageUrlColumn) ? null : cursor.getString(contentImageUrlColumn), cursor.isNull(lastWatchTimeColumn) ? null : Long.valueOf(cursor.getLong(lastWatchTimeColumn)), cursor.getLong(profileUIdColumn));
            }
            return contentHistoryModel;
        } finally {
            // Runs on every exit, including a throw during mapping. After release() the query is
            // back in Room's pool, so this instance must not be called again.
            cursor.close();
            this.query.release();
        }
    }
}
