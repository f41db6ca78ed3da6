/*
 * Loads at most one ContentHistoryModel from a prepared Room query on the ContentHistoryStore's
 * database, returning null when the query yields no rows. Column positions are found by name, the
 * first row is mapped field by field into the model, and the cursor and query are freed afterwards
 * whether or not mapping succeeds.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ContentHistoryLoader6 implements Callable {
    public final ContentHistoryStore dao;
    public final RoomSQLiteQuery query;

    public ContentHistoryLoader6(ContentHistoryStore contentHistoryStore, RoomSQLiteQuery roomSqlQuery) {
        this.dao = contentHistoryStore;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        ContentHistoryModel contentHistoryModel;
        // The false argument keeps Room from copying the cursor into memory first, and null means
        // no cancellation signal is used.
        Cursor queryCursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Indices are looked up by column name, so the SELECT may list columns in any order; a
            // missing column throws IllegalArgumentException before any row is read.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(queryCursor, "uid");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(queryCursor, "connectionId");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(queryCursor, "profileId");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(queryCursor, "playlistId");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(queryCursor, "contentId");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(queryCursor, "contentType");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(queryCursor, "contentUrl");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(queryCursor, "skipTime");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(queryCursor, "progress");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(queryCursor, "timeStampAt");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(queryCursor, "historyId");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(queryCursor, "season");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(queryCursor, "episode");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(queryCursor, "contentImageUrl");
            int columnIndex15 = CursorUtil.getColumnIndexOrThrow(queryCursor, "lastWatchTime");
            int columnIndex16 = CursorUtil.getColumnIndexOrThrow(queryCursor, "profileUId");
            // Only the first row is mapped; any later rows are ignored, and an empty result falls
            // to the else branch and yields null.
            if (queryCursor.moveToFirst()) {
                // uid and connectionId are read as plain longs with no null check, unlike the
                // nullable columns that follow.
                long j = queryCursor.getLong(columnIndex);
                long j2 = queryCursor.getLong(columnIndex2);
                String string = queryCursor.isNull(columnIndex3) ? null : queryCursor.getString(columnIndex3);
                String string2 = queryCursor.isNull(columnIndex4) ? null : queryCursor.getString(columnIndex4);
                String string3 = queryCursor.isNull(columnIndex5) ? null : queryCursor.getString(columnIndex5);
                String string4 = queryCursor.isNull(columnIndex6) ? null : queryCursor.getString(columnIndex6);
                String string5 = queryCursor.isNull(columnIndex7) ? null : queryCursor.getString(columnIndex7);
                String string6 = queryCursor.isNull(columnIndex8) ? null : queryCursor.getString(columnIndex8);
                // progress is boxed so a NULL column stays null rather than becoming 0.
                Integer valueOf = queryCursor.isNull(columnIndex9) ? null : Integer.valueOf(queryCursor.getInt(columnIndex9));
                String string7 = queryCursor.isNull(columnIndex10) ? null : queryCursor.getString(columnIndex10);
                String string8 = queryCursor.isNull(columnIndex11) ? null : queryCursor.getString(columnIndex11);
                String string9 = queryCursor.isNull(columnIndex12) ? null : queryCursor.getString(columnIndex12);
                String string10 = queryCursor.isNull(columnIndex13) ? null : queryCursor.getString(columnIndex13);
                String string11 = queryCursor.isNull(columnIndex14) ? null : queryCursor.getString(columnIndex14);
                // Arguments go to the constructor positionally, so their order must match
                // ContentHistoryModel's parameters; lastWatchTime stays a nullable Long while
                // profileUId is read as a plain long.
                contentHistoryModel = new ContentHistoryModel(j, j2, string, string2, string3, string4, string5, string6, valueOf, string7, string8, string9, string10, string11, queryCursor.isNull(columnIndex15) ? null : Long.valueOf(queryCursor.getLong(columnIndex15)), queryCursor.getLong(columnIndex16));
            } else {
                contentHistoryModel = null;
            }
            return contentHistoryModel;
        } finally {
            // Closing the cursor and releasing the query in finally frees both even when mapping
            // throws; the released query must not be executed again.
            queryCursor.close();
            this.query.release();
        }
    }
}
