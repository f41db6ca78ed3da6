/*
 * Executes a Room query on the history store's database and maps each row into a
 * ContentHistoryModel, returning the list from call. Sixteen columns are resolved by name first,
 * so a query missing any of them throws before rows are read. Nullable text stays null, and
 * progress and lastWatchTime are boxed so NULL stays distinct from zero. The cursor is closed and
 * the query released in finally.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Callable used by the history store to load its rows; dao supplies the database.
 */
public final class ContentHistoryListLoader implements Callable<Object> {
    public final ContentHistoryStore dao;
    public final androidx.room.RoomSQLiteQuery query;

    public ContentHistoryListLoader(ContentHistoryStore contentHistoryStore, androidx.room.RoomSQLiteQuery roomSqlQuery) {
        this.dao = contentHistoryStore;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        // Declared once outside the loop and fully reassigned on every row, so no value leaks from
        // one row into the next.
        Integer progress;
        String profileId;
        Long lastWatchTime;
        String playlistId;
        // Reads straight from the live cursor, with no in-memory copy and no cancellation signal.
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int uidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int profileIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            int playlistIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            int contentIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
            int contentTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            int contentUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "contentUrl");
            int skipTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "skipTime");
            int progressIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "progress");
            int timeStampAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "timeStampAt");
            int historyIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "historyId");
            int seasonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "season");
            int episodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "episode");
            int contentImageUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "contentImageUrl");
            int lastWatchTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastWatchTime");
            int profileUIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
            // Sized from the row count; an empty result yields an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // uid and connectionId are read as primitive longs with no null check.
                long uid = cursor.getLong(uidIndex);
                long connectionId = cursor.getLong(connectionIdIndex);
                // episode starts as null each iteration and is only set when its column holds a
                // value.
                String episode = null;
                if (cursor.isNull(profileIdIndex)) {
                    profileId = null;
                } else {
                    profileId = cursor.getString(profileIdIndex);
                }
                if (cursor.isNull(playlistIdIndex)) {
                    playlistId = null;
                } else {
                    playlistId = cursor.getString(playlistIdIndex);
                }
                String contentId = cursor.isNull(contentIdIndex) ? null : cursor.getString(contentIdIndex);
                String contentType = cursor.isNull(contentTypeIndex) ? null : cursor.getString(contentTypeIndex);
                String contentUrl = cursor.isNull(contentUrlIndex) ? null : cursor.getString(contentUrlIndex);
                String skipTime = cursor.isNull(skipTimeIndex) ? null : cursor.getString(skipTimeIndex);
                // Boxed Integer instead of int, so a NULL progress becomes null rather than 0,
                // while a stored 0 gives Integer 0.
                if (cursor.isNull(progressIndex)) {
                    progress = null;
                } else {
                    progress = Integer.valueOf(cursor.getInt(progressIndex));
                }
                String timeStampAt = cursor.isNull(timeStampAtIndex) ? null : cursor.getString(timeStampAtIndex);
                String historyId = cursor.isNull(historyIdIndex) ? null : cursor.getString(historyIdIndex);
                String season = cursor.isNull(seasonIndex) ? null : cursor.getString(seasonIndex);
                if (!cursor.isNull(episodeIndex)) {
                    episode = cursor.getString(episodeIndex);
                }
                String contentImageUrl = cursor.isNull(contentImageUrlIndex) ? null : cursor.getString(contentImageUrlIndex);
                // Same boxing for lastWatchTime: NULL gives null, a stored value gives a Long.
                if (cursor.isNull(lastWatchTimeIndex)) {
                    lastWatchTime = null;
                } else {
                    lastWatchTime = Long.valueOf(cursor.getLong(lastWatchTimeIndex));
                }
                // profileUId is read inline as the last constructor argument, without an isNull
                // check, unlike the boxed columns; constructor order must match the column order
                // above.
                arrayList.add(new ContentHistoryModel(uid, connectionId, profileId, playlistId, contentId, contentType, contentUrl, skipTime, progress, timeStampAt, historyId, season, episode, contentImageUrl, lastWatchTime, cursor.getLong(profileUIdIndex)));
            }
            return arrayList;
        } finally {
            // Runs even when a column lookup throws, returning the query to Room.
            cursor.close();
            this.query.release();
        }
    }
}
