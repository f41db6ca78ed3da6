/*
 * Runs the series DAO's seriesPageAdapter statement in a transaction with uid bound to parameter 1
 * and returns Unit. The statement is released after the transaction ends, even if the update
 * throws.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateLastWatchCallable implements Callable {
    public final SeriesDaoImpl dao;
    public final long uid;

    public UpdateLastWatchCallable(SeriesDaoImpl seriesDaoImpl, long uid) {
        this.dao = seriesDaoImpl;
        this.uid = uid;
    }

    /** For callers that hold the series DAO as SeriesDaoCalls (SeriesDaoBuilder). */
    public UpdateLastWatchCallable(SeriesDaoCalls seriesDao, long uid) {
        // The cast throws ClassCastException unless the object passed in is a SeriesDaoImpl,
        // because call reads seriesPageAdapter and database through that type.
        this((SeriesDaoImpl) seriesDao, uid);
    }

    @Override
    public final Object call() {
        androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.seriesPageAdapter.acquire();
        // Only parameter 1 is bound here, with uid.
        statement.bindLong(1, this.uid);
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.seriesPageAdapter.release(statement);
        }
    }
}
