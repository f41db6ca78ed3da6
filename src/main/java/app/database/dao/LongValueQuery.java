/*
 * Reads one long from the first column of the first row of a prepared query on the series DAO's
 * database.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class LongValueQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final SeriesDaoImpl dao;

    public LongValueQuery(SeriesDaoImpl seriesDaoImpl, RoomSQLiteQuery roomSqlQuery) {
        this.dao = seriesDaoImpl;
        this.query = roomSqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor _queryResult = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // With no rows the result is 0L; the cursor is closed and the query released in
            // finally, even if reading throws.
            return _queryResult.moveToFirst() ? Long.valueOf(_queryResult.getLong(0)) : Long.valueOf(0L);
        } finally {
            _queryResult.close();
            this.query.release();
        }
    }
}
