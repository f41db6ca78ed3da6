/*
 * Loads at most one HistoryModel from a prepared Room query on the HistoryDao's database, or null
 * when there are no rows. Columns are located by name, the stream_type text is turned into its
 * enum through EnumParsersKt.parseStreamType, and the remaining columns are copied as nullable
 * strings.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;

import java.util.concurrent.Callable;

import app.database.converters.EnumParsersKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class HistoryLoader implements Callable {
    public final HistoryDao dao;
    public final RoomSQLiteQuery query;

    public HistoryLoader(HistoryDao playlistDatabase, RoomSQLiteQuery roomSqlQuery) {
        this.dao = playlistDatabase;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        HistoryModel historyModel;
        // Passing false and null keeps Room from copying the cursor into memory and uses no
        // cancellation signal.
        Cursor queryCursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // A column absent from the query result throws IllegalArgumentException here, before
            // any row is read.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(queryCursor, "uid");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(queryCursor, "connectionId");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(queryCursor, "stream_type");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(queryCursor, "stream_id");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(queryCursor, "series_id");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(queryCursor, "play_name");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(queryCursor, "first_watch_at");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(queryCursor, "last_watch_at");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(queryCursor, "total_length");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(queryCursor, "current_length");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(queryCursor, "playing_url");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(queryCursor, "player_type");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(queryCursor, "category_id");
            // Only the first row is used; an empty result yields null.
            if (queryCursor.moveToFirst()) {
                long j = queryCursor.getLong(columnIndex);
                long j2 = queryCursor.getLong(columnIndex2);
                // The raw stream_type text, possibly null, is kept so it can be passed to the
                // parser in the constructor call below.
                String string = queryCursor.isNull(columnIndex3) ? null : queryCursor.getString(columnIndex3);
                // Calling getClass on converters throws NullPointerException if that field is
                // null, even though the parser invoked next is static.
                this.dao.converters.getClass();
                // The model is built positionally, so argument order must follow HistoryModel's
                // constructor; every column after stream_type maps NULL to null.
                historyModel = new HistoryModel(j, j2, EnumParsersKt.parseStreamType(string), queryCursor.isNull(columnIndex4) ? null : queryCursor.getString(columnIndex4), queryCursor.isNull(columnIndex5) ? null : queryCursor.getString(columnIndex5), queryCursor.isNull(columnIndex6) ? null : queryCursor.getString(columnIndex6), queryCursor.isNull(columnIndex7) ? null : queryCursor.getString(columnIndex7), queryCursor.isNull(columnIndex8) ? null : queryCursor.getString(columnIndex8), queryCursor.isNull(columnIndex9) ? null : queryCursor.getString(columnIndex9), queryCursor.isNull(columnIndex10) ? null : queryCursor.getString(columnIndex10), queryCursor.isNull(columnIndex11) ? null : queryCursor.getString(columnIndex11), queryCursor.isNull(columnIndex12) ? null : queryCursor.getString(columnIndex12), queryCursor.isNull(columnIndex13) ? null : queryCursor.getString(columnIndex13));
            } else {
                historyModel = null;
            }
            return historyModel;
        } finally {
            // Both the cursor and the query are freed in finally, even if mapping throws.
            queryCursor.close();
            this.query.release();
        }
    }
}
