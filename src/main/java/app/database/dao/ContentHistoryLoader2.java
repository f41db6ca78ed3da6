/*
 * Maps the first row of a caller-prepared Room query over the content history store's database
 * into one ContentHistoryModel, and returns null when no row comes back. The caller builds and
 * binds the RoomSQLiteQuery. call() runs it once and releases it in its finally block, so each
 * instance serves a single call. Column positions are looked up by name before any row is read, so
 * the SELECT may list its columns in any order but must contain all of them.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ContentHistoryLoader2 implements Callable {
    /**
     * Owned by this task once passed in. call() releases it, so neither the caller nor a second
     * call() may use it afterwards.
     */
    public final RoomSQLiteQuery roomQuery;
    public final ContentHistoryStore dao;

    public ContentHistoryLoader2(ContentHistoryStore contentHistoryStore, RoomSQLiteQuery roomSqlQuery) {
        this.dao = contentHistoryStore;
        this.roomQuery = roomSqlQuery;
    }

    @Override
    public final Object call() {
        // The cursor is opened outside any transaction, and passing false tells DBUtil not to copy
        // it into memory first.
        Cursor query = DBUtil.query(this.dao.database, this.roomQuery, false, null);
        try {
            // Each lookup throws IllegalArgumentException if its column is absent, so a query
            // missing any of these sixteen columns fails before any data is read.
            int uidIndex = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(query, "connectionId");
            int profileIdIndex = CursorUtil.getColumnIndexOrThrow(query, "profileId");
            int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(query, "playlistId");
            int contentIdIndex = CursorUtil.getColumnIndexOrThrow(query, "contentId");
            int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "contentType");
            int contentUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "contentUrl");
            int skipTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "skipTime");
            int progressIndex = CursorUtil.getColumnIndexOrThrow(query, "progress");
            int timeStampAtIndex = CursorUtil.getColumnIndexOrThrow(query, "timeStampAt");
            int historyIdIndex = CursorUtil.getColumnIndexOrThrow(query, "historyId");
            int seasonIndex = CursorUtil.getColumnIndexOrThrow(query, "season");
            int episodeIndex = CursorUtil.getColumnIndexOrThrow(query, "episode");
            int contentImageUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "contentImageUrl");
            int lastWatchTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "lastWatchTime");
            int profileUIdIndex = CursorUtil.getColumnIndexOrThrow(query, "profileUId");
            ContentHistoryModel contentHistoryModel = null;
            // Rows after the first are ignored. On an empty cursor the null assigned above is
            // returned.
            if (query.moveToFirst()) {
                long uid = query.getLong(uidIndex);
                long connectionId = query.getLong(connectionIdIndex);
                String profileId = query.isNull(profileIdIndex) ? null : query.getString(profileIdIndex);
                String playlistId = query.isNull(playlistIdIndex) ? null : query.getString(playlistIdIndex);
                String contentId = query.isNull(contentIdIndex) ? null : query.getString(contentIdIndex);
                String contentType = query.isNull(contentTypeIndex) ? null : query.getString(contentTypeIndex);
                String contentUrl = query.isNull(contentUrlIndex) ? null : query.getString(contentUrlIndex);
                String skipTime = query.isNull(skipTimeIndex) ? null : query.getString(skipTimeIndex);
                // Nullable numeric columns are boxed and checked with isNull, so a SQL NULL
                // reaches the model as null.
                Integer progress = query.isNull(progressIndex) ? null : Integer.valueOf(query.getInt(progressIndex));
                String timeStampAt = query.isNull(timeStampAtIndex) ? null : query.getString(timeStampAtIndex);
                String historyId = query.isNull(historyIdIndex) ? null : query.getString(historyIdIndex);
                String season = query.isNull(seasonIndex) ? null : query.getString(seasonIndex);
                String episode = query.isNull(episodeIndex) ? null : query.getString(episodeIndex);
                String contentImageUrl = query.isNull(contentImageUrlIndex) ? null : query.getString(contentImageUrlIndex);
                Long lastWatchTime = query.isNull(lastWatchTimeIndex) ? null : Long.valueOf(query.getLong(lastWatchTimeIndex));
                // uid, connectionId and profileUId are read without a null check. The arguments
                // are positional and must follow the order of the ContentHistoryModel constructor.
                contentHistoryModel = new ContentHistoryModel(uid, connectionId, profileId, playlistId, contentId, contentType, contentUrl, skipTime, progress, timeStampAt, historyId, season, episode, contentImageUrl, lastWatchTime, query.getLong(profileUIdIndex));
            }
            return contentHistoryModel;
        } finally {
            // Runs even when mapping throws, so the cursor is closed and the query is returned to
            // Room's pool on every path.
            query.close();
            this.roomQuery.release();
        }
    }
}
