/*
 * Executes a bound Room query against the VodDao's database and maps each row into a VodKeywordFts
 * of connection id, stream id, keyword id and keyword name, returned in cursor order as a list.
 * Column positions are looked up by name before the row loop. The finally block closes the cursor
 * and releases the RoomSQLiteQuery back to Room, so the query object must not be reused after
 * call() returns.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodKeywordFts;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public final class KeywordFtsQuery implements Callable {
    public final VodDao dao;
    public final RoomSQLiteQuery roomSqlQuery;

    public KeywordFtsQuery(VodDao vodDao, RoomSQLiteQuery roomSqlQuery) {
        this.dao = vodDao;
        this.roomSqlQuery = roomSqlQuery;
    }

    @Override
    public final Object call() {
        Cursor query = DBUtil.query(this.dao.database, this.roomSqlQuery, false, null);
        try {
            ArrayList arrayList;
            int columnIndex = CursorUtil.getColumnIndex(query, "connectionId");
            int columnIndex2 = CursorUtil.getColumnIndex(query, "stream_id");
            int columnIndex3 = CursorUtil.getColumnIndex(query, "keywordId");
            int columnIndex4 = CursorUtil.getColumnIndex(query, "keywordName");
            ArrayList arrayList2 = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string;
                // connectionId is read as a long, so NULL yields 0; keywordId is read as text
                // here, not as a number.
                long j = query.getLong(columnIndex);
                // Starts as null and is set only when keywordName holds a value.
                String string2 = null;
                if (query.isNull(columnIndex2)) {
                    string = null;
                } else {
                    string = query.getString(columnIndex2);
                }
                String string3;
                if (query.isNull(columnIndex3)) {
                    string3 = null;
                } else {
                    string3 = query.getString(columnIndex3);
                }
                if (!query.isNull(columnIndex4)) {
                    string2 = query.getString(columnIndex4);
                }
                arrayList2.add(new VodKeywordFts(j, string, string3, string2));
            }
            arrayList = arrayList2;
            return arrayList;
        } finally {
            query.close();
            this.roomSqlQuery.release();
        }
    }
}
