/*
 * Runs a prepared Room query on the DAO's database and turns each result row into an
 * EPGModelDescription, returning them as a list. The caller builds and binds the RoomSQLiteQuery.
 * call() looks up the column positions by name once, walks the cursor, then closes the cursor and
 * hands the query back to Room's pool, so each instance serves a single call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public final class EpgQuery2 implements Callable {
    /**
     * Only its database field is used, as the target of the query.
     */
    public final EpgDao2 dao;
    public final RoomSQLiteQuery roomSqlQuery;

    public EpgQuery2(EpgDao2 epgDao2, RoomSQLiteQuery roomSqlQuery) {
        this.dao = epgDao2;
        this.roomSqlQuery = roomSqlQuery;
    }

    @Override
    public final Object call() {
        // Passing false skips copying the result into a separate in-memory cursor, and null means
        // no cancellation signal.
        Cursor query = DBUtil.query(this.dao.database, this.roomSqlQuery, false, null);
        try {
            ArrayList arrayList;
            int columnIndex = CursorUtil.getColumnIndex(query, "uid");
            int columnIndex2 = CursorUtil.getColumnIndex(query, "connectionId");
            int columnIndex3 = CursorUtil.getColumnIndex(query, "epg_channel_id");
            int columnIndex4 = CursorUtil.getColumnIndex(query, "programme_date");
            int columnIndex5 = CursorUtil.getColumnIndex(query, "start_time");
            int columnIndex6 = CursorUtil.getColumnIndex(query, "end_time");
            int columnIndex7 = CursorUtil.getColumnIndex(query, "programme_title");
            int columnIndex8 = CursorUtil.getColumnIndex(query, "programme_desc");
            // Capacity is the row count, so the list never has to grow; with no rows the result is
            // an empty list, not null.
            ArrayList arrayList2 = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string;
                // uid, connectionId, start_time and end_time are read as plain longs, so a NULL in
                // any of them becomes 0, while the four text columns keep NULL as null.
                long j = query.getLong(columnIndex);
                long j2 = query.getLong(columnIndex2);
                if (query.isNull(columnIndex3)) {
                    string = null;
                } else {
                    string = query.getString(columnIndex3);
                }
                String string2;
                long j3;
                long j4;
                String string3;
                String string4;
                if (query.isNull(columnIndex4)) {
                    string2 = null;
                } else {
                    string2 = query.getString(columnIndex4);
                }
                j3 = query.getLong(columnIndex5);
                j4 = query.getLong(columnIndex6);
                if (query.isNull(columnIndex7)) {
                    string3 = null;
                } else {
                    string3 = query.getString(columnIndex7);
                }
                if (query.isNull(columnIndex8)) {
                    string4 = null;
                } else {
                    string4 = query.getString(columnIndex8);
                }
                arrayList2.add(new EPGModelDescription(j, j2, string, string2, j3, j4, string3, string4));
            }
            arrayList = arrayList2;
            return arrayList;
        } finally {
            query.close();
            this.roomSqlQuery.release();
        }
    }
}
