package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import v9.z1_2;
import z9.b_2;

/**
 * Returns the first column of the first row as a Long, or 0 when the query yields no rows.
 */
public final class FirstLongQuery10 implements Callable {
    public final SeriesDaoImpl dao;
    public final z1_2 statement;

    public FirstLongQuery10(SeriesDaoImpl seriesDaoImpl, z1_2 statement) {
        this.dao = seriesDaoImpl;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor query = b_2.f(this.dao.database, this.statement, false, null);
        try {
            // A NULL in the first column also reads as 0 through getLong.
            return query.moveToFirst() ? Long.valueOf(query.getLong(0)) : 0L;
        } finally {
            query.close();
            this.statement.release();
        }
    }
}
