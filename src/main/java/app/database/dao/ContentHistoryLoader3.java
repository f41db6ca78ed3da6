package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel;

import db.RoomSqlQuery;
import dbutil.CursorHelper;
import dbutil.DbQueryUtil;

import java.util.concurrent.Callable;

/**
 * Maps the first row of the query to a ContentHistoryModel, or returns null when nothing matches.
 */
public final class ContentHistoryLoader3 implements Callable<ContentHistoryModel> {
    public final ContentHistoryStore dao;
    public final RoomSqlQuery query;

    public ContentHistoryLoader3(ContentHistoryStore contentHistoryStore, RoomSqlQuery roomSqlQuery) {
        this.dao = contentHistoryStore;
        this.query = roomSqlQuery;
    }

    @Override
    public final ContentHistoryModel call() {
        ContentHistoryModel contentHistoryModel;
        Cursor cursor = DbQueryUtil.query(this.dao.database, this.query, false, null);
        try {
            int uidIndex = CursorHelper.columnIndex(cursor, "uid");
            int connectionIdIndex = CursorHelper.columnIndex(cursor, "connectionId");
            int profileIdIndex = CursorHelper.columnIndex(cursor, "profileId");
            int playlistIdIndex = CursorHelper.columnIndex(cursor, "playlistId");
            int contentIdIndex = CursorHelper.columnIndex(cursor, "contentId");
            int contentTypeIndex = CursorHelper.columnIndex(cursor, "contentType");
            int contentUrlIndex = CursorHelper.columnIndex(cursor, "contentUrl");
            int skipTimeIndex = CursorHelper.columnIndex(cursor, "skipTime");
            int progressIndex = CursorHelper.columnIndex(cursor, "progress");
            int timeStampAtIndex = CursorHelper.columnIndex(cursor, "timeStampAt");
            int historyIdIndex = CursorHelper.columnIndex(cursor, "historyId");
            int seasonIndex = CursorHelper.columnIndex(cursor, "season");
            int episodeIndex = CursorHelper.columnIndex(cursor, "episode");
            int contentImageUrlIndex = CursorHelper.columnIndex(cursor, "contentImageUrl");
            int lastWatchTimeIndex = CursorHelper.columnIndex(cursor, "lastWatchTime");
            int profileUIdIndex = CursorHelper.columnIndex(cursor, "profileUId");
            // Extra rows beyond the first are ignored.
            if (cursor.moveToFirst()) {
                // progress and lastWatchTime are boxed so a NULL column stays null instead of
                // turning into 0; uid, connectionId and profileUId are primitives and read NULL as
                // 0.
                contentHistoryModel = new ContentHistoryModel(cursor.getLong(uidIndex), cursor.getLong(connectionIdIndex), cursor.isNull(profileIdIndex) ? null : cursor.getString(profileIdIndex), cursor.isNull(playlistIdIndex) ? null : cursor.getString(playlistIdIndex), cursor.isNull(contentIdIndex) ? null : cursor.getString(contentIdIndex), cursor.isNull(contentTypeIndex) ? null : cursor.getString(contentTypeIndex), cursor.isNull(contentUrlIndex) ? null : cursor.getString(contentUrlIndex), cursor.isNull(skipTimeIndex) ? null : cursor.getString(skipTimeIndex), cursor.isNull(progressIndex) ? null : Integer.valueOf(cursor.getInt(progressIndex)), cursor.isNull(timeStampAtIndex) ? null : cursor.getString(timeStampAtIndex), cursor.isNull(historyIdIndex) ? null : cursor.getString(historyIdIndex), cursor.isNull(seasonIndex) ? null : cursor.getString(seasonIndex), cursor.isNull(episodeIndex) ? null : cursor.getString(episodeIndex), cursor.isNull(contentImageUrlIndex) ? null : cursor.getString(contentImageUrlIndex), cursor.isNull(lastWatchTimeIndex) ? null : Long.valueOf(cursor.getLong(lastWatchTimeIndex)), cursor.getLong(profileUIdIndex));
            } else {
                contentHistoryModel = null;
            }
            return contentHistoryModel;
        } finally {
            // Cleanup runs even if mapping throws, so the cursor is never left open and the query
            // is always released.
            cursor.close();
            this.query.release();
        }
    }
}
