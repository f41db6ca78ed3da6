/*
 * Executes a prepared Room query against the DAO container's database and turns each returned row
 * into a RecordingScheduleModel, keeping cursor order. All thirteen column indexes are resolved by
 * name first, so a query missing any column throws before any row is read. The finally block
 * closes the cursor and releases the query on both success and failure.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.RecordingScheduleModel;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecordingScheduleListLoader implements Callable<List<RecordingScheduleModel>> {
    public final DatabaseDaos dao;
    public final RoomSQLiteQuery query;

    public RecordingScheduleListLoader(DatabaseDaos databaseDaos, RoomSQLiteQuery roomSqlQuery) {
        this.dao = databaseDaos;
        this.query = roomSqlQuery;
    }

    @Override
    public final List<RecordingScheduleModel> call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            // The connection id column is named connection_id here, unlike the connectionId column
            // that the other loaders in this package read.
            int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connection_id");
            int showNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showName");
            int channelNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelName");
            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int pkgnameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pkgname");
            int recordpathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordpath");
            int servicenumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "servicenumber");
            int profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            int profileUIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileUId");
            // The capacity comes from the row count; with no rows the method returns an empty
            // list.
            List<RecordingScheduleModel> arrayList = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once.
            while (cursor.moveToNext()) {
                // uid is read as an int, and connection id, start, end and profileUId are read as
                // longs, so NULLs there read as 0; the eight text columns map NULL to null.
                arrayList.add(new RecordingScheduleModel(cursor.getInt(uidIndex), cursor.getLong(connectionIdIndex), cursor.isNull(showNameIndex) ? null : cursor.getString(showNameIndex), cursor.isNull(channelNameIndex) ? null : cursor.getString(channelNameIndex), cursor.getLong(startTimeIndex), cursor.getLong(endTimeIndex), cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex), cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.isNull(pkgnameIndex) ? null : cursor.getString(pkgnameIndex), cursor.isNull(recordpathIndex) ? null : cursor.getString(recordpathIndex), cursor.isNull(servicenumberIndex) ? null : cursor.getString(servicenumberIndex), cursor.isNull(profileIdIndex) ? null : cursor.getString(profileIdIndex), cursor.getLong(profileUIdIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
