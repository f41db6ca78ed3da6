/*
 * Runs a prepared Room query and returns the first column of its first row as a Long, or 0 when
 * there are no rows.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class RowIdQueryCall implements Callable<Long> {
    public final LiveChannelDaoImpl dao;
    public final RoomSQLiteQuery query;

    public RowIdQueryCall(LiveChannelDaoImpl liveChannelDaoImpl, RoomSQLiteQuery roomSqlQuery) {
        this.dao = liveChannelDaoImpl;
        this.query = roomSqlQuery;
    }

    @Override
    public final Long call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // An empty result and a stored value of 0 both come back as 0, so callers cannot tell
            // them apart.
            return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
        } finally {
            // Closing and releasing happen in finally, so the query returns to Room's pool even if
            // reading the value throws.
            cursor.close();
            this.query.release();
        }
    }
}
