/*
 * Runs a Room query on the ratio info DAO's database and returns a single text value, closing the
 * cursor and releasing the query in finally.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

// returns the first column of the first row as a String, or null
public final class SingleStringLoader implements Callable<Object> {
    public final RatioInfoDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public SingleStringLoader(RatioInfoDaoImpl ratioInfoDaoImpl, androidx.room.RoomSQLiteQuery roomSqlQuery) {
        this.dao = ratioInfoDaoImpl;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // No row and a NULL cell give the same null result, so callers cannot distinguish
            // them.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
