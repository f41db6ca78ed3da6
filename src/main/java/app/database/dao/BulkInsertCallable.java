/*
 * Inserts a list through the repository's series inserter inside one transaction and returns Unit,
 * so the items are written as one batch.
 */
package app.database.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BulkInsertCallable implements Callable {
    public final ConnectionRepositoryImpl repository;
    public final List items;

    public BulkInsertCallable(ConnectionRepositoryImpl connectionRepositoryImpl, List list) {
        this.repository = connectionRepositoryImpl;
        this.items = list;
    }

    @Override
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        this.repository.database.beginTransaction();
        try {
            this.repository.seriesInserter.insert(this.items);
            // Reached only if insert did not throw, so a failure on any item leaves the
            // transaction unmarked and endTransaction rolls the whole list back.
            this.repository.database.setTransactionSuccessful();
            return unit;
        } finally {
            this.repository.database.endTransaction();
        }
    }
}
