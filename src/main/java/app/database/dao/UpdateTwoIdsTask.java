/*
 * Runs the EpgDao's pooled clearAdapter statement inside a transaction, with id at placeholder 1
 * and profileId at placeholder 2, and returns Unit.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateTwoIdsTask implements Callable {
    public final long id;
    public final long profileId;
    public final EpgDao dao;

    public UpdateTwoIdsTask(EpgDao dao, long id, long profileId) {
        this.dao = dao;
        this.id = id;
        this.profileId = profileId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object result;
        SupportSQLiteStatement statement = this.dao.clearAdapter.acquire();
        statement.bindLong(1, this.id);
        // Both values are longs, so swapping them at the call site still compiles but binds them
        // to the wrong placeholders.
        statement.bindLong(2, this.profileId);
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // Release runs in finally after endTransaction, so a failing update still returns the
            // statement.
            this.dao.clearAdapter.release(statement);
        }
        return result;
    }
}
