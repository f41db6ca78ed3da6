/*
 * Runs a prepared Room query on the database of a LiveChannelDaoImpl and returns the first column
 * of its first row as a Long.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class FirstLongQuery7 implements Callable {
    public final RoomSQLiteQuery $_statement;
    public final LiveChannelDaoImpl this$0;

    public FirstLongQuery7(LiveChannelDaoImpl liveChannelDao2, RoomSQLiteQuery statement) {
        this.this$0 = liveChannelDao2;
        this.$_statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor = DBUtil.query(this.this$0.database, this.$_statement, false, null);
        try {
            // An empty result returns 0, so callers see no difference between no row and a stored
            // 0.
            return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
        } finally {
            cursor.close();
            this.$_statement.release();
        }
    }
}
