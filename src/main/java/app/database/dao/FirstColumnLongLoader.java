package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import v9.z1_2;
import z9.b_2;

/**
 * Returns the first column of the first row as a Long, or 0 when the result set is empty.
 */
public final class FirstColumnLongLoader implements Callable {
    public final VodDaoImpl dao;
    public final z1_2 query;

    public FirstColumnLongLoader(VodDaoImpl vodDaoImpl, z1_2 roomSqlQuery) {
        this.dao = vodDaoImpl;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        Cursor queryCursor = b_2.f(this.dao.database, this.query, false, null);
        try {
            // An empty result and a stored 0 are indistinguishable to the caller.
            return Long.valueOf(queryCursor.moveToFirst() ? queryCursor.getLong(0) : 0L);
        } finally {
            queryCursor.close();
            this.query.release();
        }
    }
}
