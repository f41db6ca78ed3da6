/*
 * Runs the update or delete statement held in the VodDao's historyInserter inside a transaction
 * and returns Unit, discarding the affected-row count.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ClearTableCallable implements Callable {
    public final VodDao dao;

    public ClearTableCallable(VodDao dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.historyInserter.acquire();
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // The transaction ends before the statement is released; if execution threw, no
            // success mark was set, so the change rolls back.
            this.dao.database.endTransaction();
            this.dao.historyInserter.release(statement);
        }
    }
}
