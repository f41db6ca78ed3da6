/*
 * Runs the RecordDao's shared groupDao statement with a key and two times inside a transaction,
 * then returns Kotlin's Unit.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class UpdateRecordTask implements Callable {
    public final RecordDao dao;
    public final String key;
    public final long fromTime;
    public final long toTime;

    public UpdateRecordTask(RecordDao dao, String key, long fromTime, long toTime) {
        this.dao = dao;
        this.key = key;
        this.fromTime = fromTime;
        this.toTime = toTime;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The statement acquired here is released in finally, so it can be reused by later calls.
        SupportSQLiteStatement statement = this.dao.groupDao.acquire();
        String str = this.key;
        // A null key is bound as SQL NULL instead of throwing.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        // fromTime fills slot 2 and toTime fills slot 3, in that order.
        statement.bindLong(2, this.fromTime);
        statement.bindLong(3, this.toTime);
        // Binding happens before the transaction starts. If the update throws, the transaction is
        // never marked successful, and endTransaction rolls it back.
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.groupDao.release(statement);
        }
    }
}
