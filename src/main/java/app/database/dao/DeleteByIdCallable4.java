/*
 * Deletes the rows tied to one connection id. It runs the DAO's shared delete statement inside a
 * transaction and returns Unit when done.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class DeleteByIdCallable4 implements Callable<Unit> {
    public final long connectionId;

    public final ContentDao dao;

    public DeleteByIdCallable4(final ContentDao dao, final long connectionId) {
        this.dao = dao;
        this.connectionId = connectionId;
    }

    @Override
    public Unit call() {
        // The statement belongs to the DAO. It is released in the finally block, and only after
        // the transaction has ended.
        final SupportSQLiteStatement statement = dao.deleteByConnectionStatement.acquire();
        statement.bindLong(1, connectionId);
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Marked successful only if the delete did not throw. Otherwise endTransaction rolls
            // the delete back and the exception propagates.
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.deleteByConnectionStatement.release(statement);
        }
    }
}
