/*
 * Runs a caller-prepared Room query over the database of DatabaseDaos and returns the first column
 * of its first row as an int, boxed by autoboxing.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class ScalarIntQuery implements Callable {
    public final DatabaseDaos dao;
    public final RoomSQLiteQuery statement;

    public ScalarIntQuery(DatabaseDaos databaseDaos, RoomSQLiteQuery roomSqlQuery) {
        this.dao = databaseDaos;
        this.statement = roomSqlQuery;
    }

    @Override
    public final Object call() {
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Stays 0 when the result has no rows, so callers cannot tell an empty result from a
            // real 0.
            int result = 0;
            if (query.moveToFirst()) {
                result = query.getInt(0);
            }
            return result;
        } finally {
            query.close();
            this.statement.release();
        }
    }
}
