/*
 * Runs a prepared query on the LiveChannelDaoImpl database and returns the first column of its
 * first row as a Long. When there are no rows it returns 0, so an empty result and a stored 0 look
 * the same to callers. The cursor is closed and the query released in finally.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class SingleLongQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final LiveChannelDaoImpl dao;

    public SingleLongQuery(LiveChannelDaoImpl liveChannelDaoImpl, RoomSQLiteQuery roomSqlQuery) {
        this.dao = liveChannelDaoImpl;
        this.query = roomSqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Only the first row is read; any further rows are ignored.
            return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
