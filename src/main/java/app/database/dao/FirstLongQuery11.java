/*
 * Runs a Room query once and returns the first column of its first row as a Long, or 0 when no row
 * comes back.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class FirstLongQuery11 implements Callable {
    public final androidx.room.RoomSQLiteQuery statement;

    public final LiveChannelDaoImpl dao;

    public FirstLongQuery11(LiveChannelDaoImpl liveChannelDaoImpl, androidx.room.RoomSQLiteQuery roomSqlQuery) {
        this.dao = liveChannelDaoImpl;
        this.statement = roomSqlQuery;
    }

    @Override
    public final Object call() {
        Cursor query = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // The cursor is closed and the pooled query released in finally, so this instance must
            // not run the query again.
            return Long.valueOf(query.moveToFirst() ? query.getLong(0) : 0L);
        } finally {
            query.close();
            this.statement.release();
        }
    }
}
