/*
 * Runs a prepared Room query on the EpgDao's database and maps each row into an EPGModel holding
 * uid, connection id, channel id, title and start and end times, returning them as a list in
 * cursor order. The cursor is closed and the query released when call() finishes or throws, so
 * each instance serves a single call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class EpgQuery implements Callable {
    public final RoomSQLiteQuery query;

    public final EpgDao dao;

    public EpgQuery(EpgDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // The cursor is not copied into memory first and no cancellation signal is given.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // A result set missing any of these six columns throws IllegalArgumentException before
            // the loop starts.
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
            int _cursorIndexOfProgrammeTitle = CursorUtil.getColumnIndexOrThrow(cursor, "programme_title");
            int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
            int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
            // Pre-sized from the row count; an empty result yields an empty list.
            List<EPGModel> list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(_cursorIndexOfUid);
                long connectionId = cursor.getLong(_cursorIndexOfConnectionId);
                String epgChannelId = cursor.isNull(_cursorIndexOfEpgChannelId) ? null : cursor.getString(_cursorIndexOfEpgChannelId);
                String programmeTitle = cursor.isNull(_cursorIndexOfProgrammeTitle) ? null : cursor.getString(_cursorIndexOfProgrammeTitle);
                // Times are read as raw longs with no null check, since EPGModel takes primitives.
                long startTime = cursor.getLong(_cursorIndexOfStartTime);
                long endTime = cursor.getLong(_cursorIndexOfEndTime);
                list.add(new EPGModel(uid, connectionId, epgChannelId, programmeTitle, startTime, endTime));
            }
            return list;
        } finally {
            // Closing comes first, then the query returns to Room's pool and must not be executed
            // again.
            cursor.close();
            query.release();
        }
    }
}
