/*
 * Runs, as a Callable, the statement held by the connection DAO's keywordAdapter with the uid
 * bound to its first parameter, inside a database transaction, and returns Unit.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class DeleteConnectionEpgCall implements Callable<Object> {
    public final long uid;

    public final ConnectionDao dao;

    public DeleteConnectionEpgCall(ConnectionDao connectionDao, long uid) {
        this.dao = connectionDao;
        this.uid = uid;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement acquire = this.dao.keywordAdapter.acquire();
        acquire.bindLong(1, this.uid);
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // The transaction is ended before the statement goes back to keywordAdapter. If the
            // delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // change back.
            this.dao.database.endTransaction();
            this.dao.keywordAdapter.release(acquire);
        }
    }
}
