package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import v9.z1_2;
import z9.b_2;

/**
 * Returns the first column of the first row as a Long, and 0 when the query yields no rows.
 */
public final class FirstLongQuery3 implements Callable<Long> {
    public final VodDaoImpl dao;
    public final z1_2 query;

    public FirstLongQuery3(VodDaoImpl dao, z1_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Long call() {
        Cursor cursor = b_2.f(this.dao.database, this.query, false, null);
        try {
            // A NULL in that cell is also read as 0, so an empty result and a NULL value look the
            // same to the caller.
            return Long.valueOf(cursor.moveToFirst() ? cursor.getLong(0) : 0);
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
