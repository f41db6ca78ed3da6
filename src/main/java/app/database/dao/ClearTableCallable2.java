/*
 * Runs the shared statement from the DAO's userInserter field as an update or delete inside one
 * database transaction and returns Unit after it commits.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class ClearTableCallable2 implements Callable {
    public final ConnectionRepositoryImpl dao;

    public ClearTableCallable2(ConnectionRepositoryImpl connectionRepositoryImpl) {
        this.dao = connectionRepositoryImpl;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement acquire = this.dao.userInserter.acquire();
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // The transaction is ended before the statement is handed back, and both steps run
            // even when execution throws.
            this.dao.database.endTransaction();
            this.dao.userInserter.release(acquire);
        }
    }
}
