/*
 * Runs a bound query against the content history table and turns its first row into a
 * ContentHistoryModel, or returns null if nothing matches. It is a Callable tied to a
 * ContentHistoryDao, so that DAO can hand it to an executor and get the model back. Each instance
 * owns one pooled query and releases it when call ends, so it runs only once.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ContentHistoryLoader5 implements Callable {
    /**
     * Provides the database that the query runs on.
     */
    public final ContentHistoryDao dao;
    /**
     * A query already bound by the DAO. It is released in the finally block.
     */
    public final RoomSQLiteQuery statement;

    public ContentHistoryLoader5(ContentHistoryDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ContentHistoryModel contentHistoryModel = null;
        // The cursor comes straight from the database without a copy or a cancellation signal, and
        // must be closed after use.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Sixteen columns are looked up by their exact names. A renamed column makes
            // getColumnIndexOrThrow throw before any row is read.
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
            // Only the first row matters here; with no rows the method returns null.
            if (cursor.moveToFirst()) {
                long uid = cursor.getLong(uidIndex);
                long connectionId = cursor.getLong(connectionIdIndex);
                String profileId = cursor.isNull(profileIdIndex) ? null : cursor.getString(profileIdIndex);
                String playlistId = cursor.isNull(playlistIdIndex) ? null : cursor.getString(playlistIdIndex);
                String contentId = cursor.isNull(contentIdIndex) ? null : cursor.getString(contentIdIndex);
                String contentType = cursor.isNull(contentTypeIndex) ? null : cursor.getString(contentTypeIndex);
                String contentUrl = cursor.isNull(contentUrlIndex) ? null : cursor.getString(contentUrlIndex);
                // skipTime and timeStampAt are read as text, not numbers, so whatever string was
                // stored comes back unchanged.
                String skipTime = cursor.isNull(skipTimeIndex) ? null : cursor.getString(skipTimeIndex);
                // progress is boxed only when present, so an unset progress is null rather than 0.
                Integer progress = cursor.isNull(progressIndex) ? null : Integer.valueOf(cursor.getInt(progressIndex));
                String timeStampAt = cursor.isNull(timeStampAtIndex) ? null : cursor.getString(timeStampAtIndex);
                String historyId = cursor.isNull(historyIdIndex) ? null : cursor.getString(historyIdIndex);
                // Unlike the category-content tables, season and episode are read here as nullable
                // Strings.
                String season = cursor.isNull(seasonIndex) ? null : cursor.getString(seasonIndex);
                String episode = cursor.isNull(episodeIndex) ? null : cursor.getString(episodeIndex);
                String contentImageUrl = cursor.isNull(contentImageUrlIndex) ? null : cursor.getString(contentImageUrlIndex);
                // lastWatchTime is a nullable Long: NULL stays null, and any stored value is
                // boxed.
                Long lastWatchTime = cursor.isNull(lastWatchTimeIndex) ? null : Long.valueOf(cursor.getLong(lastWatchTimeIndex));
                // profileUId is read as a primitive long without a null check, like uid and
                // connectionId.
                long profileUId = cursor.getLong(profileUIdIndex);
                // The arguments are passed in the model constructor's order; several neighbours
                // are all Strings, so a wrong order would still compile.
                contentHistoryModel = new ContentHistoryModel(uid, connectionId, profileId, playlistId, contentId, contentType, contentUrl, skipTime, progress, timeStampAt, historyId, season, episode, contentImageUrl, lastWatchTime, profileUId);
            }
            return contentHistoryModel;
        } finally {
            // Cleanup runs even if reading a column throws, so the pooled query always goes back
            // to the pool.
            cursor.close();
            this.statement.release();
        }
    }
}
