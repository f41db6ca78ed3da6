/*
 * Runs a bound statement and returns the first column of the first row as a Long, or 0 when there
 * are no rows. The cursor is closed and the statement released afterwards, so each instance serves
 * one call.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class SingleLongQuery2 implements Callable<Long> {
    @Override
    public final Long call() {
        final Cursor _cursor = DBUtil.query(store.database, statement, false, null);
        try {
            return _cursor.moveToFirst() ? Long.valueOf(_cursor.getLong(0)) : Long.valueOf(0L);
        } finally {
            _cursor.close();
            statement.release();
        }
    }

    public SingleLongQuery2(EpgDao __db, RoomSQLiteQuery statement) {
        this.store = __db;
        this.statement = statement;
    }

    public final EpgDao store;
    public final RoomSQLiteQuery statement;
}
