/*
 * Runs a bound Room query on the VodDao's database and returns its rows as a list of
 * VodKeywordFts, one per row in cursor order. Each is built from connectionId, stream_id,
 * keywordId and keywordName, the same four columns read the same way as KeywordFtsQuery. The
 * finally block closes the cursor and releases the RoomSQLiteQuery, so each instance serves one
 * call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodKeywordFts;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public final class VodKeywordFtsQuery implements Callable {
    public final VodDao dao;
    public final RoomSQLiteQuery roomSqlQuery;

    public VodKeywordFtsQuery(VodDao vodDao, RoomSQLiteQuery roomSqlQuery) {
        this.dao = vodDao;
        this.roomSqlQuery = roomSqlQuery;
    }

    @Override
    public final Object call() {
        Cursor query = DBUtil.query(this.dao.database, this.roomSqlQuery, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "connectionId");
            int columnIndex2 = CursorUtil.getColumnIndex(query, "stream_id");
            int columnIndex3 = CursorUtil.getColumnIndex(query, "keywordId");
            int columnIndex4 = CursorUtil.getColumnIndex(query, "keywordName");
            // Sized to the row count; with no rows an empty list is returned.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string;
                String string2;
                // connectionId is a long, so NULL reads as 0. The three text columns keep NULL as
                // null, with keywordName checked inline in the constructor call.
                long j = query.getLong(columnIndex);
                if (query.isNull(columnIndex2)) {
                    string = null;
                } else {
                    string = query.getString(columnIndex2);
                }
                if (query.isNull(columnIndex3)) {
                    string2 = null;
                } else {
                    string2 = query.getString(columnIndex3);
                }
                arrayList.add(new VodKeywordFts(j, string, string2, query.isNull(columnIndex4) ? null : query.getString(columnIndex4)));
            }
            return arrayList;
        } finally {
            query.close();
            this.roomSqlQuery.release();
        }
    }
}
