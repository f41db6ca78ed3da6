/*
 * Runs a prepared Room query and returns the first column of its first row as a Long. The query is
 * released afterwards, so each instance runs only once.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class LongFirstRowLoader implements Callable {

    public final RoomSQLiteQuery query;

    public final LiveChannelDaoImpl longDao;

    public LongFirstRowLoader(LiveChannelDaoImpl liveChannelDao2, RoomSQLiteQuery roomSqlQuery) {
        this.longDao = liveChannelDao2;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.longDao.database, this.query, false, null);
        try {
            // With no rows the result is 0L, which cannot be told apart from a stored 0.
            return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
