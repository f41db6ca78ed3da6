package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import v9.z1_2;
import z9.b_2;

public final class FirstLongQuery9 implements Callable {
    public final z1_2 $_statement;
    public final LiveChannelDaoImpl this$0;

    public FirstLongQuery9(LiveChannelDaoImpl daoImpl, z1_2 roomSqlQuery) {
        this.this$0 = daoImpl;
        this.$_statement = roomSqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor = b_2.f(this.this$0.__db, this.$_statement, false, null);
        try {
            // First column of the first row, or 0 when the result is empty.
            return Long.valueOf(cursor.moveToFirst() ? cursor.getLong(0) : 0L);
        } finally {
            // The cursor is closed and the statement released on every path, including a failed
            // read.
            cursor.close();
            this.$_statement.release();
        }
    }
}
