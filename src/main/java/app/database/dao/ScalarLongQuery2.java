/*
 * Reads one long, the first column of the first row, from a caller-prepared Room query on the
 * VodDaoImpl's database, then releases the query.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class ScalarLongQuery2 implements Callable {
    public final RoomSQLiteQuery roomQuery;
    public final VodDaoImpl dao;

    public ScalarLongQuery2(VodDaoImpl vodDaoImpl, RoomSQLiteQuery roomSqlQuery) {
        this.dao = vodDaoImpl;
        this.roomQuery = roomSqlQuery;
    }

    @Override
    public final Object call() {
        Cursor query = DBUtil.query(this.dao.database, this.roomQuery, false, null);
        try {
            // Defaults to 0 for an empty result. Extra rows or columns are ignored.
            long result = 0;
            if (query.moveToFirst()) {
                result = query.getLong(0);
            }
            return Long.valueOf(result);
        } finally {
            // Both cleanups run even if getLong throws.
            query.close();
            this.roomQuery.release();
        }
    }
}
