/*
 * Runs a prepared Room query and turns every result row into a ContentHistoryModel, returning them
 * as a list in cursor order. call() looks up all sixteen column indexes once, then walks the
 * cursor row by row. The cursor is closed and the query released in a finally block, whether
 * mapping succeeds or throws. Because the query is released at the end of the run, each instance
 * serves one call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class LoadContentHistoryList implements Callable {
    /**
     * dao supplies the database the query runs against, and query holds the SQL and its bound
     * arguments until it is released.
     */
    public final ContentHistoryStore dao;
    public final RoomSQLiteQuery query;

    public LoadContentHistoryList(ContentHistoryStore dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // The false flag tells DBUtil not to copy the cursor into memory first. No cancellation
        // signal is passed, so the query cannot be cancelled part way.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        ArrayList result;
        try {
            // getColumnIndexOrThrow throws if the result lacks a named column, so the SELECT must
            // return all sixteen names, in any order.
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
            // The list is presized to the row count, so an empty result yields an empty list
            // rather than null.
            result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // uid, connectionId and profileUId are read as primitive longs with no isNull
                // check, so Android's cursor turns a NULL there into 0.
                long uid = cursor.getLong(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                String profileId = cursor.isNull(profileIdColumn) ? null : cursor.getString(profileIdColumn);
                String playlistId = cursor.isNull(playlistIdColumn) ? null : cursor.getString(playlistIdColumn);
                String contentId = cursor.isNull(contentIdColumn) ? null : cursor.getString(contentIdColumn);
                String contentType = cursor.isNull(contentTypeColumn) ? null : cursor.getString(contentTypeColumn);
                String contentUrl = cursor.isNull(contentUrlColumn) ? null : cursor.getString(contentUrlColumn);
                String skipTime = cursor.isNull(skipTimeColumn) ? null : cursor.getString(skipTimeColumn);
                // progress and lastWatchTime stay boxed, so a NULL column reaches the model as
                // null instead of 0.
                Integer progress = cursor.isNull(progressColumn) ? null : Integer.valueOf(cursor.getInt(progressColumn));
                String timeStampAt = cursor.isNull(timeStampAtColumn) ? null : cursor.getString(timeStampAtColumn);
                String historyId = cursor.isNull(historyIdColumn) ? null : cursor.getString(historyIdColumn);
                String season = cursor.isNull(seasonColumn) ? null : cursor.getString(seasonColumn);
                String episode = cursor.isNull(episodeColumn) ? null : cursor.getString(episodeColumn);
                String contentImageUrl = cursor.isNull(contentImageUrlColumn) ? null : cursor.getString(contentImageUrlColumn);
                Long lastWatchTime = cursor.isNull(lastWatchTimeColumn) ? null : Long.valueOf(cursor.getLong(lastWatchTimeColumn));
                long profileUId = cursor.getLong(profileUIdColumn);
                // Many arguments share the String type, so their order must match the
                // constructor's parameter order; a swapped pair would still compile.
                ContentHistoryModel contentHistoryModel = new ContentHistoryModel(uid, connectionId, profileId, playlistId, contentId, contentType, contentUrl, skipTime, progress, timeStampAt, historyId, season, episode, contentImageUrl, lastWatchTime, profileUId);
                result.add(contentHistoryModel);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }
}
