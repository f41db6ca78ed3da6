/*
 * Runs one shared prepared statement from the VodDao with rowId bound to its single placeholder.
 * The statement executes inside a transaction, and the call returns Unit to the coroutine caller.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByRowIdCallable implements Callable<Unit> {
    public final VodDao dao;
    public final long rowId;

    public DeleteByRowIdCallable(VodDao dao, long rowId) {
        this.dao = dao;
        this.rowId = rowId;
    }

    @Override
    public final Unit call() {
        SupportSQLiteStatement statement = this.dao.countDao.acquire();
        statement.bindLong(1, this.rowId);
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.countDao.release(statement);
        }
    }
}
