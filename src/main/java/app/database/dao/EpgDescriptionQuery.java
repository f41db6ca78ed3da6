/*
 * Runs one prepared Room query on the repository's database and maps the first result row to an
 * EPGModelDescription, returning null when there are no rows. Eight columns are located by name
 * and read into locals, with nullable text handled explicitly, then passed to the constructor. The
 * cursor is closed and the statement released before returning.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;

import java.util.concurrent.Callable;

public final class EpgDescriptionQuery implements Callable {
    public final ConnectionRepositoryImpl connectionRepositoryImpl;
    public final RoomSQLiteQuery statement;

    public EpgDescriptionQuery(ConnectionRepositoryImpl connectionRepositoryImpl, RoomSQLiteQuery roomSqlQuery) {
        this.connectionRepositoryImpl = connectionRepositoryImpl;
        this.statement = roomSqlQuery;
    }

    @Override
    public final Object call() {
        String str;
        String str2;
        String str3;
        String str4;
        ConnectionRepositoryImpl connectionRepositoryImpl = this.connectionRepositoryImpl;
        EPGModelDescription ePGModelDescription = null;
        Cursor query = DBUtil.query(connectionRepositoryImpl.__db, this.statement, false, null);
        try {
            // Indexes are resolved before moveToFirst, so a missing column throws even on an empty
            // result.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "connectionId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "epg_channel_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "programme_date");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "start_time");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "end_time");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "programme_title");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "programme_desc");
            if (query.moveToFirst()) {
                // uid, connectionId and both times use getLong without an isNull check, unlike the
                // four text columns, which become null when the column is NULL.
                long j = query.getLong(columnIndexOrThrow);
                long j2 = query.getLong(columnIndexOrThrow2);
                if (query.isNull(columnIndexOrThrow3)) {
                    str = null;
                } else {
                    str = query.getString(columnIndexOrThrow3);
                }
                if (query.isNull(columnIndexOrThrow4)) {
                    str2 = null;
                } else {
                    str2 = query.getString(columnIndexOrThrow4);
                }
                // start_time and end_time stay raw longs; no unit or time zone conversion happens
                // here.
                long j3 = query.getLong(columnIndexOrThrow5);
                long j4 = query.getLong(columnIndexOrThrow6);
                if (query.isNull(columnIndexOrThrow7)) {
                    str3 = null;
                } else {
                    str3 = query.getString(columnIndexOrThrow7);
                }
                if (query.isNull(columnIndexOrThrow8)) {
                    str4 = null;
                } else {
                    str4 = query.getString(columnIndexOrThrow8);
                }
                // Argument order must match the EPGModelDescription constructor: uid,
                // connectionId, channel id, date, start, end, title, description.
                ePGModelDescription = new EPGModelDescription(j, j2, str, str2, j3, j4, str3, str4);
            }
            return ePGModelDescription;
        } finally {
            query.close();
            // release hands the query back to Room's pool, so this callable must not be run a
            // second time.
            this.statement.release();
        }
    }
}
