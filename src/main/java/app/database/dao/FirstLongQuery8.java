/*
 * Runs a prepared Room query and returns the first column of its first row as a Long.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public final class FirstLongQuery8 implements Callable {
    public final LiveChannelDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public FirstLongQuery8(LiveChannelDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // An empty result yields 0, so "no rows" and a stored 0 return the same value.
            return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
        } finally {
            cursor.close();
            // The query is released after one run, so each instance serves a single call.
            this.statement.release();
        }
    }
}
