/*
 * Runs the shared update statement of a SeriesDaoImpl with a flag and a timestamp bound, inside a
 * transaction, and yields Unit.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SetFlagAndTimeCallable implements Callable {
    public final boolean $isUpdate;
    public final long $lastUpdatedAt;
    public final SeriesDaoImpl this$0;

    public SetFlagAndTimeCallable(SeriesDaoImpl seriesDaoImpl, boolean isUpdate, long lastUpdatedAt) {
        this.this$0 = seriesDaoImpl;
        this.$isUpdate = isUpdate;
        this.$lastUpdatedAt = lastUpdatedAt;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement statement = this.this$0.__updateAdapterOfSeriesModel.acquire();
        // The boolean is stored as 1 or 0; the timestamp is bound unchanged as the second
        // parameter.
        statement.bindLong(1, this.$isUpdate ? 1L : 0L);
        statement.bindLong(2, this.$lastUpdatedAt);
        this.this$0.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.this$0.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.this$0.database.endTransaction();
            // The statement goes back to the shared adapter after the transaction ends, even when
            // the update throws, so the next acquire can reuse it.
            this.this$0.__updateAdapterOfSeriesModel.release(statement);
        }
    }
}
