package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.RecordingScheduleModel;

import db.RoomSqlQuery;
import dbutil.CursorHelper;
import dbutil.DbQueryUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads every row of the query as a RecordingScheduleModel list.
 */
public final class RecordingScheduleListLoader implements Callable<List<RecordingScheduleModel>> {
    public final DatabaseDaos dao;
    public final RoomSqlQuery query;

    public RecordingScheduleListLoader(DatabaseDaos databaseDaos, RoomSqlQuery roomSqlQuery) {
        this.dao = databaseDaos;
        this.query = roomSqlQuery;
    }

    @Override
    public final List<RecordingScheduleModel> call() {
        // The cursor and query are owned here and freed in the finally block.
        Cursor cursor = DbQueryUtil.query(this.dao.database, this.query, false, null);
        try {
            // The connection id column is named connection_id here, unlike the connectionId used
            // by other tables.
            int uidIndex = CursorHelper.columnIndex(cursor, "uid");
            int connectionIdIndex = CursorHelper.columnIndex(cursor, "connection_id");
            int showNameIndex = CursorHelper.columnIndex(cursor, "showName");
            int channelNameIndex = CursorHelper.columnIndex(cursor, "channelName");
            int startTimeIndex = CursorHelper.columnIndex(cursor, "startTime");
            int endTimeIndex = CursorHelper.columnIndex(cursor, "endTime");
            int statusIndex = CursorHelper.columnIndex(cursor, "status");
            int urlIndex = CursorHelper.columnIndex(cursor, "url");
            int pkgnameIndex = CursorHelper.columnIndex(cursor, "pkgname");
            int recordpathIndex = CursorHelper.columnIndex(cursor, "recordpath");
            int servicenumberIndex = CursorHelper.columnIndex(cursor, "servicenumber");
            int profileIdIndex = CursorHelper.columnIndex(cursor, "profileId");
            int profileUIdIndex = CursorHelper.columnIndex(cursor, "profileUId");
            // Presized to the row count; an empty result yields an empty list.
            List<RecordingScheduleModel> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // uid is read as int and connection id as long; primitive columns read NULL as 0
                // while text columns keep null.
                arrayList.add(new RecordingScheduleModel(cursor.getInt(uidIndex), cursor.getLong(connectionIdIndex), cursor.isNull(showNameIndex) ? null : cursor.getString(showNameIndex), cursor.isNull(channelNameIndex) ? null : cursor.getString(channelNameIndex), cursor.getLong(startTimeIndex), cursor.getLong(endTimeIndex), cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex), cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.isNull(pkgnameIndex) ? null : cursor.getString(pkgnameIndex), cursor.isNull(recordpathIndex) ? null : cursor.getString(recordpathIndex), cursor.isNull(servicenumberIndex) ? null : cursor.getString(servicenumberIndex), cursor.isNull(profileIdIndex) ? null : cursor.getString(profileIdIndex), cursor.getLong(profileUIdIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
