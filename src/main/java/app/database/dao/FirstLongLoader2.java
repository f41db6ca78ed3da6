/*
 * Runs a prepared Room query against the database of the VOD DAO and returns the first column of
 * the first row as a Long. If the result has no rows, it returns 0. Once the cursor is open, the
 * finally block closes it and releases the query.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class FirstLongLoader2 implements Callable {
    public final RoomSQLiteQuery query;

    public final VodDaoImpl dao;

    public FirstLongLoader2(VodDaoImpl paramVodDaoImpl, RoomSQLiteQuery paramRoomSqlQuery) {
        this.dao = paramVodDaoImpl;
        this.query = paramRoomSqlQuery;
    }

    @Override
    public final Object call() {
        Cursor localCursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            Long localLong = null;
            if (localCursor.moveToFirst())
                localLong = Long.valueOf(localCursor.getLong(0));
            return localLong != null ? localLong : Long.valueOf(0L);
        } finally {
            localCursor.close();
            this.query.release();
        }
    }
}
