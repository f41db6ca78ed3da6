/*
 * Reads every recording-schedule row the given query returns and maps each one to a
 * RecordingScheduleModel, returning them in cursor order as an ArrayList. An empty result gives an
 * empty list, never null. Columns are looked up by name first, so a missing column throws before
 * any row is read. The cursor and the query are released on every exit.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.RecordingScheduleModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class RecordingScheduleQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final DatabaseDaos dao;

    public RecordingScheduleQuery(DatabaseDaos databaseDaos, RoomSQLiteQuery roomSqlQuery) {
        this.dao = databaseDaos;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        // false: the rows are read once from front to back, so no in-memory copy is requested.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // uid is read with getInt below, unlike connection_id and the times, which use
            // getLong.
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connection_id");
            int showNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "showName");
            int channelNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelName");
            int startTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int endTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int pkgNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pkgname");
            int recordPathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "recordpath");
            int serviceNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "servicenumber");
            int profileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            int profileUidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Times stay as raw longs, and nullable text columns keep SQL NULL as null. A NULL
                // in a column read with getInt or getLong comes through as 0.
                RecordingScheduleModel recordingScheduleModel = new RecordingScheduleModel(cursor.getInt(uidColumn), cursor.getLong(connectionIdColumn), cursor.isNull(showNameColumn) ? null : cursor.getString(showNameColumn), cursor.isNull(channelNameColumn) ? null : cursor.getString(channelNameColumn), cursor.getLong(startTimeColumn), cursor.getLong(endTimeColumn), cursor.isNull(statusColumn) ? null : cursor.getString(statusColumn), cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn), cursor.isNull(pkgNameColumn) ? null : cursor.getString(pkgNameColumn), cursor.isNull(recordPathColumn) ? null : cursor.getString(recordPathColumn), cursor.isNull(serviceNumberColumn) ? null : cursor.getString(serviceNumberColumn), cursor.isNull(profileIdColumn) ? null : cursor.getString(profileIdColumn), cursor.getLong(profileUidColumn));
                arrayList.add(recordingScheduleModel);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
