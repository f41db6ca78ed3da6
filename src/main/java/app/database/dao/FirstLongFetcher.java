/*
 * Runs a Room query on the DatabaseDaos database and returns the first column of the first row as
 * a Long, falling back to 0 when there are no rows. The cursor is closed and the query released
 * afterwards.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

@SuppressWarnings("unchecked")
public final class FirstLongFetcher implements Callable {
    public final RoomSQLiteQuery query;
    public final DatabaseDaos dao;

    public FirstLongFetcher(DatabaseDaos dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            Long result;
            // For example, a first row starting with 42 yields 42L, while an empty result yields
            // 0L rather than null.
            if (!cursor.moveToFirst()) {
                result = 0L;
            } else {
                // getLong(0) reads by position, taking the first selected column whatever its
                // name.
                result = cursor.getLong(0);
            }
            return result;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
