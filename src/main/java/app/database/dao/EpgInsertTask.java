/*
 * Inserts one EPG description entity inside an explicit transaction when called. Success is marked
 * only after the insert returns, so if the insert throws, endTransaction rolls it back and the
 * exception propagates.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class EpgInsertTask implements Callable<Unit> {
    @Override
    public final Unit call() {
        store.database.beginTransaction();
        try {
            store.seriesInserter.insert(entity);
            store.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            store.database.endTransaction();
        }
    }

    public EpgInsertTask(ConnectionRepositoryImpl store,
            EPGModelDescription entity) {
        this.store = store;
        this.entity = entity;
    }

    public final ConnectionRepositoryImpl store;
    public final EPGModelDescription entity;
}
