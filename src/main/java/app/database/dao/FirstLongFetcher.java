package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import dbquery.RoomSqlQuery;
import dbutil.DbQueryUtil;

/**
 * Returns the first column of the first row as a Long.
 */
@SuppressWarnings("unchecked")
public final class FirstLongFetcher implements Callable {
    public final RoomSqlQuery query;
    public final DatabaseDaos dao;

    public FirstLongFetcher(DatabaseDaos dao, RoomSqlQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = DbQueryUtil.query(this.dao.database, this.query, false, null);
        try {
            Long result;
            // An empty result gives 0 rather than null, so callers cannot tell "no row" apart from
            // a stored 0.
            if (!cursor.moveToFirst()) {
                result = 0L;
            } else {
                result = cursor.getLong(0);
            }
            return result;
        } finally {
            cursor.close();
            // Releasing the query means this fetcher cannot be called a second time.
            this.query.release();
        }
    }
}
