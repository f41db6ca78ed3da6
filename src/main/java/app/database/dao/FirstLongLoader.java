package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

// returns the first column of the first row as a Long, or 0 when there is no row
public final class FirstLongLoader implements Callable<Object> {
    /**
     * Loads a single numeric value from the first column.
     */
    public final LiveChannelDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public FirstLongLoader(LiveChannelDaoImpl liveChannelDaoImpl, androidx.room.RoomSQLiteQuery roomSqlQuery) {
        this.dao = liveChannelDaoImpl;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // No row yields 0, and a NULL first column also reads as 0, so neither can be told
            // apart from a stored 0.
            return Long.valueOf(cursor.moveToFirst() ? cursor.getLong(0) : 0);
        } finally {
            cursor.close();
            // The query is released only after the cursor is closed, on every path.
            this.query.release();
        }
    }
}
