/*
 * Executes a prepared Room query on the DAO container's database and maps only its first row into
 * a RecordingScheduleModel, returning null when no row comes back. Column lookup and field mapping
 * match RecordingScheduleListLoader for the same table, but any rows after the first are ignored.
 * The cursor and query are released in a finally block.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.RecordingScheduleModel;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class RecordingScheduleLoader implements Callable<RecordingScheduleModel> {
    public final DatabaseDaos dao;
    public final RoomSQLiteQuery query;

    public RecordingScheduleLoader(DatabaseDaos databaseDaos, RoomSQLiteQuery roomSqlQuery) {
        this.dao = databaseDaos;
        this.query = roomSqlQuery;
    }

    @Override
    public final RecordingScheduleModel call() {
        RecordingScheduleModel recordingScheduleModel;
        // Passing false skips copying the cursor into memory, and null passes no cancellation
        // signal, so the query cannot be cancelled once it starts.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Every index is resolved before the row check, so a schema mismatch throws even when
            // the result would have been empty.
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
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
            // moveToFirst returns false for an empty result, which selects the null branch.
            if (cursor.moveToFirst()) {
                // Primitive reads turn a NULL uid, start or end time, or profileUId into 0, while
                // nullable text columns stay null.
                recordingScheduleModel = new RecordingScheduleModel(cursor.getInt(uidIndex), cursor.getLong(connectionIdIndex), cursor.isNull(showNameIndex) ? null : cursor.getString(showNameIndex), cursor.isNull(channelNameIndex) ? null : cursor.getString(channelNameIndex), cursor.getLong(startTimeIndex), cursor.getLong(endTimeIndex), cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex), cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.isNull(pkgnameIndex) ? null : cursor.getString(pkgnameIndex), cursor.isNull(recordpathIndex) ? null : cursor.getString(recordpathIndex), cursor.isNull(servicenumberIndex) ? null : cursor.getString(servicenumberIndex), cursor.isNull(profileIdIndex) ? null : cursor.getString(profileIdIndex), cursor.getLong(profileUIdIndex));
            } else {
                recordingScheduleModel = null;
            }
            return recordingScheduleModel;
        } finally {
            // Runs on every exit, including exceptions from index lookup or mapping.
            cursor.close();
            this.query.release();
        }
    }
}
