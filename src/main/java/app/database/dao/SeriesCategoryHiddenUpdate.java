/*
 * Sets a hidden flag for one connection and category through a shared statement taken from
 * seriesCountAdapter, inside a transaction, and returns Unit. The statement goes back to the
 * adapter after the transaction ends, whether the update succeeded or not.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class SeriesCategoryHiddenUpdate implements Callable {
    public final boolean hidden;
    public final long connectionId;
    public final String categoryId;

    public final SeriesDaoImpl dao;

    public SeriesCategoryHiddenUpdate(
            SeriesDaoImpl seriesDaoImpl, boolean hidden, long connectionId, String categoryId) {
        this.dao = seriesDaoImpl;
        this.hidden = hidden;
        this.connectionId = connectionId;
        this.categoryId = categoryId;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.seriesCountAdapter.acquire();
        // Positions: 1 the flag as 1 or 0, 2 the connection, 3 the category, which is bound as
        // NULL when absent.
        statement.bindLong(1, this.hidden ? 1 : 0);
        statement.bindLong(2, this.connectionId);
        String categoryId = this.categoryId;
        if (categoryId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, categoryId);
        }
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // Releasing in finally returns the shared statement even if the update throws, so the
            // next acquire can hand it out again.
            this.dao.seriesCountAdapter.release(statement);
        }
    }
}
