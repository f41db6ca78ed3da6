/*
 * Runs a prepared Room query on the live channel DAO's database and returns the first column of
 * the first row as a Long, or 0 when no row comes back.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstLongQuery6 implements Callable<Long> {
    public final RoomSQLiteQuery statement;

    public final LiveChannelDaoImpl dao;

    public FirstLongQuery6(LiveChannelDaoImpl liveChannelDaoImpl, RoomSQLiteQuery statement) {
        this.dao = liveChannelDaoImpl;
        this.statement = statement;
    }

    @Override
    public final Long call() {
        Long value;
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            if (!(!cursor.moveToFirst())) {
                value = Long.valueOf(cursor.getLong(0));
            } else {
                value = Long.valueOf(0L);
            }
            return value;
        } finally {
            cursor.close();
            this.statement.release();
        }
    }
}
