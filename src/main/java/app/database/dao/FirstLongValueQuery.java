package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import v9.z1_2;
import z9.b_2;

/**
 * Reads the first column of the first row as a long.
 */
public final class FirstLongValueQuery implements Callable {
    public final z1_2 $_statement;
    public final VodDao this$0;

    public FirstLongValueQuery(VodDao vodDao, z1_2 statement) {
        this.this$0 = vodDao;
        this.$_statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor = b_2.f(this.this$0.__db, this.$_statement, false, null);
        try {
            // Gives 0 when there are no rows, so "no row" cannot be told apart from a stored 0.
            return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
        } finally {
            cursor.close();
            this.$_statement.release();
        }
    }
}
