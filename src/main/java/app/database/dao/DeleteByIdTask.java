/*
 * Deletes by id using the repository's pooled delete statement inside a transaction, and returns
 * Unit.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteByIdTask implements Callable {
    public final ConnectionRepositoryImpl repository;
    public final long id;

    public DeleteByIdTask(ConnectionRepositoryImpl repository, long id) {
        this.repository = repository;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object result;
        SupportSQLiteStatement statement = this.repository.deleteQuery.acquire();
        // The id fills placeholder 1 before the transaction opens.
        statement.bindLong(1, this.id);
        this.repository.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.repository.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            this.repository.database.endTransaction();
            // The statement is released after the transaction ends, even when the delete throws,
            // so deleteQuery can hand it out again.
            this.repository.deleteQuery.release(statement);
        }
        return result;
    }
}
