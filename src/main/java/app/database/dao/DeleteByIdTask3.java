/*
 * Deletes one ConnectionInfoModel row by id using the DAO's shared delete statement, inside a
 * transaction, and returns Kotlin's Unit.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class DeleteByIdTask3 implements Callable {
    public final ConnectionInfoDao dao;
    public final long id;

    public DeleteByIdTask3(ConnectionInfoDao dao, long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Acquiring the shared statement must be paired with the release in finally, or the
        // statement is never freed for reuse.
        SupportSQLiteStatement statement = this.dao.deleteAdapter.acquire();
        statement.bindLong(1, this.id);
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteAdapter.release(statement);
        }
    }
}
