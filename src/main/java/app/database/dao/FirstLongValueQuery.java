/*
 * Runs a prepared Room query on the database of a VodDao and returns the first column of the first
 * row as a Long, freeing the cursor and statement afterward.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class FirstLongValueQuery implements Callable {
    public final RoomSQLiteQuery $_statement;
    public final VodDao this$0;

    public FirstLongValueQuery(VodDao vodDao, RoomSQLiteQuery statement) {
        this.this$0 = vodDao;
        this.$_statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor = DBUtil.query(this.this$0.database, this.$_statement, false, null);
        try {
            // With no rows the result is 0, not null.
            return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
        } finally {
            cursor.close();
            this.$_statement.release();
        }
    }
}
