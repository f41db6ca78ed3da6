/*
 * Runs a prepared query against the SeriesDaoImpl's database and returns the first column of its
 * first row as a Long, or 0 when the query returns no rows.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class FirstLongQuery10 implements Callable {
    public final SeriesDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public FirstLongQuery10(SeriesDaoImpl seriesDaoImpl, RoomSQLiteQuery statement) {
        this.dao = seriesDaoImpl;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            return query.moveToFirst() ? Long.valueOf(query.getLong(0)) : 0L;
        } finally {
            query.close();
            this.statement.release();
        }
    }
}
