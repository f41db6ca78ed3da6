package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import v9.z1_2;
import z9.b_2;

/**
 * Reads the first column of the first row as a long.
 */
public final class FirstLongQuery7 implements Callable {
    public final z1_2 $_statement;
    public final LiveChannelDao2 this$0;

    public FirstLongQuery7(LiveChannelDao2 liveChannelDao2, z1_2 statement) {
        this.this$0 = liveChannelDao2;
        this.$_statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor = b_2.f(this.this$0.__db, this.$_statement, false, null);
        try {
            // An empty result gives 0, so callers cannot tell "no row" apart from a stored 0.
            return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
        } finally {
            cursor.close();
            // The query statement is released after the cursor is closed, on both success and
            // failure.
            this.$_statement.release();
        }
    }
}
