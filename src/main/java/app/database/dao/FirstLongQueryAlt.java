/*
 * Runs a prepared query on the SeriesDaoImpl's database and yields the first row's first column as
 * a Long, falling back to 0 when the result is empty.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class FirstLongQueryAlt implements Callable {
    public final SeriesDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public FirstLongQueryAlt(SeriesDaoImpl seriesDaoImpl, RoomSQLiteQuery statement) {
        this.dao = seriesDaoImpl;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Only the first row is read; any further rows are ignored.
            return query.moveToFirst() ? Long.valueOf(query.getLong(0)) : 0L;
        } finally {
            query.close();
            this.statement.release();
        }
    }
}
