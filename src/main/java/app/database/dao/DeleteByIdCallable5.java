/*
 * Executes the series DAO's shared statement with the id bound to its first parameter inside a
 * transaction, returning Unit so Kotlin code can await it.
 */
package app.database.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteByIdCallable5 implements Callable<Unit> {
    public final SeriesDaoImpl dao;
    public final long id;

    public DeleteByIdCallable5(SeriesDaoImpl seriesDaoImpl, long id) {
        this.dao = seriesDaoImpl;
        this.id = id;
    }

    @Override
    public final Unit call() {
        SupportSQLiteStatement statement = this.dao.seriesFtsAdapter.acquire();
        statement.bindLong(1, this.id);
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // The transaction ends before the statement is released, and both steps run even if
            // the update throws, in which case nothing is committed.
            this.dao.database.endTransaction();
            this.dao.seriesFtsAdapter.release(statement);
        }
    }
}
