/*
 * Runs the VodDao's shared deleteDao statement with three bound values, executes it in a
 * transaction and returns Unit.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateConnectionStatusCallable implements Callable<Unit> {
    public final VodDao dao;
    public final boolean status;
    public final long timestamp;
    public final String label;

    public UpdateConnectionStatusCallable(VodDao dao, boolean status, long timestamp, String label) {
        this.dao = dao;
        this.status = status;
        this.timestamp = timestamp;
        this.label = label;
    }

    @Override
    public final Unit call() {
        SupportSQLiteStatement statement = this.dao.deleteDao.acquire();
        // The flag goes in as 1 or 0 because SQLite has no boolean type; the timestamp is bound
        // unchanged.
        statement.bindLong(1, this.status ? 1 : 0);
        statement.bindLong(2, this.timestamp);
        String str = this.label;
        // A null label is bound as SQL NULL at index 3 rather than as text.
        if (str == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str);
        }
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteDao.release(statement);
        }
    }
}
