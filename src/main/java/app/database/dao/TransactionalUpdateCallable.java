/*
 * Runs the DAO's shared SeriesKeywordFts update statement once, with no arguments bound, inside a
 * transaction.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class TransactionalUpdateCallable implements Callable {
    public final ContentDao dao;

    public TransactionalUpdateCallable(ContentDao contentDao) {
        this.dao = contentDao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement _stmt = this.dao.__updateAdapterOfSeriesKeywordFts.acquire();
        this.dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // Releasing after endTransaction hands the statement back to the shared adapter for
            // reuse, even when the update throws.
            this.dao.__updateAdapterOfSeriesKeywordFts.release(_stmt);
        }
    }
}
