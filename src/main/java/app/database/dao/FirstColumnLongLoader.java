/*
 * Runs a prepared Room query on the VodDaoImpl's database and returns the first column of its
 * first row as a Long.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class FirstColumnLongLoader implements Callable {
    public final VodDaoImpl dao;
    public final RoomSQLiteQuery query;

    public FirstColumnLongLoader(VodDaoImpl vodDaoImpl, RoomSQLiteQuery roomSqlQuery) {
        this.dao = vodDaoImpl;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        Cursor queryCursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // An empty result gives 0, so a stored zero and no row look alike; later rows and
            // columns are ignored.
            return Long.valueOf(queryCursor.moveToFirst() ? queryCursor.getLong(0) : 0L);
        } finally {
            queryCursor.close();
            this.query.release();
        }
    }
}
