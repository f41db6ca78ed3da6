/*
 * Runs a prepared query on the SeriesDaoImpl database and maps each row to a SeriesKeywordFts
 * built from the connection id, series id, keyword id and keyword name. Columns are located by
 * name once. Each row is then read with null checks on its three text fields, and the cursor is
 * closed and the query released in finally.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesKeywordFts;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SeriesKeywordFtsListQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final SeriesDaoImpl dao;

    public SeriesKeywordFtsListQuery(SeriesDaoImpl seriesDaoImpl, RoomSQLiteQuery roomSqlQuery) {
        this.dao = seriesDaoImpl;
        this.query = roomSqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // getColumnIndexOrThrow throws if the result lacks any of these four columns, before
            // any row is read.
            int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int seriesIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "series_id");
            int keywordIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "keywordId");
            int keywordNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "keywordName");
            // An empty cursor yields an empty list.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long connectionId = cursor.getLong(connectionIdColumn);
                // Text columns holding SQL NULL become Java null; connectionId is read as a long
                // with no null check.
                String seriesId = cursor.isNull(seriesIdColumn) ? null : cursor.getString(seriesIdColumn);
                String keywordId = cursor.isNull(keywordIdColumn) ? null : cursor.getString(keywordIdColumn);
                String keywordName = cursor.isNull(keywordNameColumn) ? null : cursor.getString(keywordNameColumn);
                list.add(new SeriesKeywordFts(connectionId, seriesId, keywordId, keywordName));
            }
            return list;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
