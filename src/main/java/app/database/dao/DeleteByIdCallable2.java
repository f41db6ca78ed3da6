/*
 * Deletes by a single id. It binds the id into the first placeholder of the EpgDao's shared
 * deleteAdapter statement, runs it in a transaction and returns Unit.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteByIdCallable2 implements Callable {
    public final long id;
    public final EpgDao dao;

    public DeleteByIdCallable2(EpgDao dao, long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.deleteAdapter.acquire();
        statement.bindLong(1, this.id);
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // Released in finally after the transaction ends, so the shared statement goes back to
            // its owner even when execution throws.
            this.dao.deleteAdapter.release(statement);
        }
    }
}
