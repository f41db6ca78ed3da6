/*
 * Runs one parameterised update, using the statement from the DAO's shared
 * seriesTransactionAdapter, inside a database transaction, and returns Kotlin's Unit.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateSeriesCallable implements Callable {
    public final long backdrop;
    public final long contentKeyword;
    public final String contentType;
    public final SeriesDaoImpl dao;

    /**
     * Argument order matters: str binds to parameter 1, j to parameter 2 and j2 to parameter 3.
     */
    public UpdateSeriesCallable(SeriesDaoImpl dao, String str, long j, long j2) {
        this.dao = dao;
        this.contentType = str;
        this.backdrop = j;
        this.contentKeyword = j2;
    }

    @Override
    public final Object call() {
        androidx.sqlite.db.SupportSQLiteStatement statement = dao.seriesTransactionAdapter.acquire();
        String str = contentType;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        statement.bindLong(2, backdrop);
        statement.bindLong(3, contentKeyword);
        // The transaction begins after binding. Calling setTransactionSuccessful before
        // endTransaction commits the update; an exception skips that call, so endTransaction rolls
        // back.
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            Object unit = Unit.INSTANCE;
            dao.database.endTransaction();
            // The statement is released on both paths, so the shared adapter can hand it out
            // again.
            dao.seriesTransactionAdapter.release(statement);
            return unit;
        } catch (Throwable th) {
            dao.database.endTransaction();
            dao.seriesTransactionAdapter.release(statement);
            throw th;
        }
    }
}
