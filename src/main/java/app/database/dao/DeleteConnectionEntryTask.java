/*
 * Runs the ConnectionInfoDao's shared categoryAdapter statement inside a transaction, binding uid
 * to parameter 1 and connectionId to parameter 2, and returns Unit.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class DeleteConnectionEntryTask implements Callable {
    public final ConnectionInfoDao dao;
    public final String uid;
    public final long connectionId;

    public DeleteConnectionEntryTask(long connectionId, ConnectionInfoDao connectionInfoDao, String uid) {
        this.dao = connectionInfoDao;
        this.uid = uid;
        this.connectionId = connectionId;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.categoryAdapter.acquire();
        String str = this.uid;
        // A null uid is bound as SQL NULL through bindNull.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        statement.bindLong(2, this.connectionId);
        // setTransactionSuccessful is reached only if the update does not throw. Without it,
        // endTransaction rolls the change back. The statement is released to the adapter
        // afterwards on every path.
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.categoryAdapter.release(statement);
        }
    }
}
