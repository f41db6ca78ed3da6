/*
 * Runs a prepared Room query and returns the first column of its first row as a Long, or 0 when
 * the query yields no row.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class FirstLongQuery3 implements Callable<Long> {
    public final VodDaoImpl dao;
    public final RoomSQLiteQuery query;

    public FirstLongQuery3(VodDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Long call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // getLong(0) reads by position, so the wanted value must be the query's first selected
            // column.
            return Long.valueOf(cursor.moveToFirst() ? cursor.getLong(0) : 0);
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
