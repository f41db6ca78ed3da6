/*
 * Runs a caller-supplied Room query against EpgDao2's database and maps each result row to an
 * EPGModelDescription, returning them as a list in cursor order. The query is released in the
 * finally block, so by the time call() returns or throws it has been handed back.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class EpgDescriptionLoader implements Callable<Object> {
    public final RoomSQLiteQuery query;
    public final EpgDao2 dao;

    public EpgDescriptionLoader(EpgDao2 epgDao, RoomSQLiteQuery roomSqlQuery) {
        this.dao = epgDao;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        // false means the cursor is used as returned rather than copied into memory, and no
        // cancellation signal is passed.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Column indices are resolved by name once, before the loop; a column missing from the
            // result throws IllegalArgumentException before any row is read.
            int _cursorIndexOfuId = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int _cursorIndexOfconnectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int _cursorIndexOfepgChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
            int _cursorIndexOfprogrammeDate = CursorUtil.getColumnIndexOrThrow(cursor, "programme_date");
            // The indices named type, lastModified, categoryId and seriesId hold start_time,
            // end_time, programme_title and programme_desc, and are passed to the constructor in
            // that order.
            int _cursorIndexOftype = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
            int _cursorIndexOflastModified = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
            int _cursorIndexOfcategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "programme_title");
            int _cursorIndexOfseriesId = CursorUtil.getColumnIndexOrThrow(cursor, "programme_desc");
            // The list is presized to the row count, so an empty result gives an empty list, not
            // null.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long uId = cursor.getLong(_cursorIndexOfuId);
                long connectionId = cursor.getLong(_cursorIndexOfconnectionId);
                String epgChannelId = cursor.isNull(_cursorIndexOfepgChannelId) ? null : cursor.getString(_cursorIndexOfepgChannelId);
                String programmeDate = cursor.isNull(_cursorIndexOfprogrammeDate) ? null : cursor.getString(_cursorIndexOfprogrammeDate);
                // uid, connectionId and the two times are read with getLong and no NULL check, so
                // a NULL there becomes 0; the four text columns keep NULL as null.
                list.add(new EPGModelDescription(uId, connectionId, epgChannelId, programmeDate, cursor.getLong(_cursorIndexOftype), cursor.getLong(_cursorIndexOflastModified), cursor.isNull(_cursorIndexOfcategoryId) ? null : cursor.getString(_cursorIndexOfcategoryId), cursor.isNull(_cursorIndexOfseriesId) ? null : cursor.getString(_cursorIndexOfseriesId)));
            }
            return list;
        } finally {
            // The cursor is closed and the query released whether mapping succeeds or throws.
            cursor.close();
            this.query.release();
        }
    }
}
