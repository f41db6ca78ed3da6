/*
 * Executes the statement held by the owner's episodeAdapter as an update or delete inside a
 * transaction, returning Kotlin Unit.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class ExecuteStatementCall implements Callable<Unit> {
    public final ConnectionDao owner;

    public ExecuteStatementCall(ConnectionDao connectionDao) {
        this.owner = connectionDao;
    }

    @Override
    public final Unit call() {
        // Acquired before the transaction opens and released in finally, so the shared statement
        // is handed back even when execution throws.
        SupportSQLiteStatement stmt = this.owner.episodeAdapter.acquire();
        this.owner.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.owner.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.owner.database.endTransaction();
            // hand the statement back to the shared statement holder
            this.owner.episodeAdapter.release(stmt);
        }
    }
}
