/*
 * Runs a Room query on the live-channel DAO's database and returns the first column of the first
 * row as a Long. The cursor is closed and the statement released in the finally block, even on
 * failure.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class FirstLongQuery9 implements Callable {
    public final RoomSQLiteQuery $_statement;
    public final LiveChannelDaoImpl this$0;

    public FirstLongQuery9(LiveChannelDaoImpl daoImpl, RoomSQLiteQuery roomSqlQuery) {
        this.this$0 = daoImpl;
        this.$_statement = roomSqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // false skips copying the cursor; null means no cancellation signal.
        Cursor cursor = DBUtil.query(this.this$0.database, this.$_statement, false, null);
        try {
            // First column of the first row, or 0 when the result is empty.
            return Long.valueOf(cursor.moveToFirst() ? cursor.getLong(0) : 0L);
        } finally {
            cursor.close();
            this.$_statement.release();
        }
    }
}
