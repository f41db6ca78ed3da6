/*
 * Inserts one RefreshDataModel inside a transaction and returns the row id that the insert adapter
 * reports.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel;

import java.util.concurrent.Callable;

public final class InsertRefreshDataTask implements Callable {
    public final RefreshDataDao dao;
    public final RefreshDataModel model;

    public InsertRefreshDataTask(RefreshDataDao dao, RefreshDataModel model) {
        this.dao = dao;
        this.model = model;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            // insertAndReturnId gives back the new row's id. An insert that fails throws here, so
            // the transaction is never marked successful and is rolled back.
            long insertedId = this.dao.insertAdapter.insertAndReturnId(this.model);
            this.dao.database.setTransactionSuccessful();
            // The long is boxed to a Long because call returns Object.
            return insertedId;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
