/*
 * Upserts a whole list of items through the DAO's upsertion adapter inside one database
 * transaction and returns Unit.
 */
package app.database.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BulkDeleteCallable implements Callable {
    public final SeriesDao dao;
    public final List items;

    public BulkDeleteCallable(SeriesDao catalogDaoImpl, List list) {
        this.dao = catalogDaoImpl;
        this.items = list;
    }

    @Override
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        this.dao.database.beginTransaction();
        try {
            this.dao.upsertionAdapter.upsert(this.items);
            // Reached only after the upsert returns; if it throws, endTransaction in finally rolls
            // back every row of the batch.
            this.dao.database.setTransactionSuccessful();
            return unit;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
