/*
 * Runs a counting query against the DAO's database and returns the first column of the first row
 * as an Integer.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class CountCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final UserProfileDao dao;

    public CountCallable(UserProfileDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // An empty result yields 0 rather than null.
            return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
        } finally {
            cursor.close();
            // The query goes back to Room's pool here even on failure, so each instance is meant
            // for a single call.
            this.query.release();
        }
    }
}
