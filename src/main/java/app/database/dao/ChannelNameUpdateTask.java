/*
 * Runs the pooled channelStatements update from ConnectionInfoDao inside a transaction and returns
 * Unit. It binds uid to parameter 1 and the same value to both parameters 2 and 3. The statement
 * is handed back to its pool in the finally block, so it is released whether the update succeeds
 * or throws.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ChannelNameUpdateTask implements Callable {
    public final ConnectionInfoDao dao;
    public final String value;
    public final long uid;

    public ChannelNameUpdateTask(long uid, ConnectionInfoDao connectionInfoDao, String value) {
        this.dao = connectionInfoDao;
        this.uid = uid;
        this.value = value;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        SupportSQLiteStatement statement = this.dao.channelStatements.acquire();
        statement.bindLong(1, this.uid);
        String value1 = this.value;
        // A null value binds SQL NULL instead of reaching bindString; the same check repeats for
        // parameter 3 because value fills both slots.
        if (value1 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value1);
        }
        String value2 = this.value;
        if (value2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value2);
        }
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Success is marked only after executeUpdateDelete returns, so an exception skips this
            // line and endTransaction rolls the update back.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.channelStatements.release(statement);
        }
    }
}
