/*
 * Runs a prepared Room query on the shared DAO database and turns every result row into a
 * RecordingScheduleModel, returning them as an ArrayList in cursor order. Column indexes are
 * looked up once by name. Each row is then read with NULL text mapped to null and numbers taken as
 * raw ints and longs. An empty result yields an empty list, never null, and the finally block
 * closes the cursor and releases the statement.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.entity_models.RecordingScheduleModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RecordingScheduleListQuery implements Callable {
    public final DatabaseDaos databaseDaos;
    public final RoomSQLiteQuery statement;

    public RecordingScheduleListQuery(DatabaseDaos databaseDaos, RoomSQLiteQuery roomSqlQuery) {
        this.databaseDaos = databaseDaos;
        this.statement = roomSqlQuery;
    }

    @Override
    public final Object call() {
        // Declared outside the loop but assigned on every branch for each row, so no value carries
        // over from one row to the next.
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        String str6;
        DatabaseDaos databaseDaos = this.databaseDaos;
        Cursor query = DBUtil.query(databaseDaos.__db, this.statement, false, null);
        try {
            // A column missing from the result throws IllegalArgumentException here, before any
            // row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "connection_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "showName");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "channelName");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "startTime");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "endTime");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "url");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "pkgname");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "recordpath");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "servicenumber");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "profileId");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "profileUId");
            // Sized to the row count up front, so adding each row does not grow the array.
            ArrayList arrayList = new ArrayList(query.getCount());
            // The cursor starts before the first row, so moveToNext visits row one first and
            // returns false after the last; for 3 rows the body runs 3 times.
            while (query.moveToNext()) {
                // uid is read as an int while connection_id and the two times are longs, matching
                // the model constructor's parameter types.
                int i2 = query.getInt(columnIndexOrThrow);
                long j = query.getLong(columnIndexOrThrow2);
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
                long j2 = query.getLong(columnIndexOrThrow5);
                long j3 = query.getLong(columnIndexOrThrow6);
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
                if (query.isNull(columnIndexOrThrow9)) {
                    str5 = null;
                } else {
                    str5 = query.getString(columnIndexOrThrow9);
                }
                if (query.isNull(columnIndexOrThrow10)) {
                    str6 = null;
                } else {
                    str6 = query.getString(columnIndexOrThrow10);
                }
                // servicenumber and profileId are read inline as nullable text and profileUId as a
                // long, in the constructor's parameter order.
                arrayList.add(new RecordingScheduleModel(i2, j, str, str2, j2, j3, str3, str4, str5, str6, query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11), query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.getLong(columnIndexOrThrow13)));
            }
            return arrayList;
        } finally {
            query.close();
            this.statement.release();
        }
    }
}
