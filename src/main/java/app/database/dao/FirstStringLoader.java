/*
 * Runs a Room query on the DatabaseDaos database and returns one text value; the cursor is closed
 * and the query released in finally, even on failure.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

// returns the first column of the first row as a String, or null
public final class FirstStringLoader implements Callable<Object> {
    public final DatabaseDaos database;
    public final androidx.room.RoomSQLiteQuery query;

    public FirstStringLoader(DatabaseDaos databaseDaos, androidx.room.RoomSQLiteQuery roomSqlQuery) {
        this.database = databaseDaos;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        Cursor cursor = androidx.room.util.DBUtil.query(this.database.database, this.query, false, null);
        try {
            // An empty result and a NULL first cell both produce null, so callers cannot tell them
            // apart.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
