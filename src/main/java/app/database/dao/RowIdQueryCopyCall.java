/*
 * Reads a single long from a prepared Room query: column 0 of the first row, or 0 when the result
 * is empty.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class RowIdQueryCopyCall implements Callable<Long> {
    public final LiveChannelDaoImpl dao;
    public final RoomSQLiteQuery query;

    public RowIdQueryCopyCall(LiveChannelDaoImpl liveChannelDaoImpl, RoomSQLiteQuery roomSqlQuery) {
        this.dao = liveChannelDaoImpl;
        this.query = roomSqlQuery;
    }

    @Override
    public final Long call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
