/*
 * Binds a single string, possibly null, into the DAO's pooled epgStatements statement and runs it
 * in a transaction, returning Unit.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateStringTask implements Callable {
    public final ConnectionInfoDao dao;
    public final String path;

    public UpdateStringTask(ConnectionInfoDao dao, String path) {
        this.dao = dao;
        this.path = path;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object result;
        SupportSQLiteStatement statement = this.dao.epgStatements.acquire();
        String path = this.path;
        // Null maps to SQL NULL because bindString does not accept null.
        if (path == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, path);
        }
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // Release comes after the transaction ends, even on failure, so epgStatements can hand
            // the statement out again.
            this.dao.epgStatements.release(statement);
        }
        return result;
    }
}
