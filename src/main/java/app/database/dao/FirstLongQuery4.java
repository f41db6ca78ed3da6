/*
 * Reads one long from a Room query: the first column of the first row, or 0 when there are no
 * rows. The cursor is closed and the query released back to Room's pool in a finally block, even
 * when reading fails.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class FirstLongQuery4 implements Callable {
    public final RoomSQLiteQuery statement;

    public final LiveChannelDaoImpl dao;

    public FirstLongQuery4(LiveChannelDaoImpl liveChannelDaoImpl, RoomSQLiteQuery sqlQuery) {
        dao = liveChannelDaoImpl;
        statement = sqlQuery;
    }

    @Override
    public final Object call() {
        Cursor query = DBUtil.query(dao.database, statement, false, null);
        try {
            return Long.valueOf(query.moveToFirst() ? query.getLong(0) : 0L);
        } finally {
            query.close();
            statement.release();
        }
    }
}
