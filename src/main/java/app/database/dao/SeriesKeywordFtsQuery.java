/*
 * Reads every row of a Room query into a list of SeriesKeywordFts, mapping four columns per row
 * and then releasing the cursor and the query.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesKeywordFts;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public final class SeriesKeywordFtsQuery implements Callable {
    public final SeriesDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public SeriesKeywordFtsQuery(SeriesDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // Each of these is reassigned on every row by one branch or the other, so no value carries
        // over from a previous row.
        String seriesId;
        String keywordId;
        String keywordName;
        // false, because a single forward pass needs no in-memory copy of the cursor.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Throws if the query does not select one of these four columns.
            int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int seriesIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "series_id");
            int keywordIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "keywordId");
            int keywordNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "keywordName");
            // One SeriesKeywordFts per row; an empty result gives an empty list, never null.
            ArrayList list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // connectionId is read with no null check, while the three text columns map SQL
                // NULL to Java null.
                long connectionId = cursor.getLong(connectionIdColumn);
                if (cursor.isNull(seriesIdColumn)) {
                    seriesId = null;
                } else {
                    seriesId = cursor.getString(seriesIdColumn);
                }
                if (cursor.isNull(keywordIdColumn)) {
                    keywordId = null;
                } else {
                    keywordId = cursor.getString(keywordIdColumn);
                }
                if (cursor.isNull(keywordNameColumn)) {
                    keywordName = null;
                } else {
                    keywordName = cursor.getString(keywordNameColumn);
                }
                // The constructor is positional and takes three String arguments in a row, so
                // their order must match SeriesKeywordFts.
                list.add(new SeriesKeywordFts(connectionId, seriesId, keywordId, keywordName));
            }
            return list;
        } finally {
            cursor.close();
            this.statement.release();
        }
    }
}
