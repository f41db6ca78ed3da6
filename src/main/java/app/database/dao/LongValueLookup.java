/*
 * Runs a prepared query against the connection-info DAO's database and returns the first column of
 * the first row as a Long.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class LongValueLookup implements Callable {
    public final RoomSQLiteQuery query;
    public final ConnectionInfoDao dao;

    public LongValueLookup(ConnectionInfoDao connectionInfoDao, RoomSQLiteQuery roomSqlQuery) {
        this.dao = connectionInfoDao;
        this.query = roomSqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor _queryResult = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // An empty result gives 0, so a caller can't tell no rows apart from a row holding 0;
            // extra rows and columns are ignored.
            return _queryResult.moveToFirst() ? Long.valueOf(_queryResult.getLong(0)) : Long.valueOf(0L);
        } finally {
            _queryResult.close();
            this.query.release();
        }
    }
}
