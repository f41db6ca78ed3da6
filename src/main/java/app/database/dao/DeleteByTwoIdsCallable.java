/*
 * Runs the ContentHistoryStore's statement from upsertAdapter with two ids bound, inside a
 * transaction. It returns Unit and drops the affected-row count.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteByTwoIdsCallable implements Callable {
    public final long connectionId;
    public final long contentId;
    public final ContentHistoryStore dao;

    public DeleteByTwoIdsCallable(ContentHistoryStore dao, long connectionId, long contentId) {
        this.dao = dao;
        this.connectionId = connectionId;
        this.contentId = contentId;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.upsertAdapter.acquire();
        // connectionId goes to placeholder 1 and contentId to placeholder 2; swapping these two
        // lines would silently use each id in the other's place.
        statement.bindLong(1, this.connectionId);
        statement.bindLong(2, this.contentId);
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Commit or rollback happens here. The release follows, so the statement is returned
            // even on failure.
            this.dao.database.endTransaction();
            this.dao.upsertAdapter.release(statement);
        }
    }
}
