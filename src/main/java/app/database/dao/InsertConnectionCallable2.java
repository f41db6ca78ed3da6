/*
 * Inserts one ConnectionInfoModel through the DAO's insertAdapter inside a transaction and returns
 * the new row id boxed as a Long.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import java.util.concurrent.Callable;

public final class InsertConnectionCallable2 implements Callable {
    public final ConnectionInfoModel info;
    public final ConnectionInfoDao dao;

    public InsertConnectionCallable2(ConnectionInfoDao dao, ConnectionInfoModel info) {
        this.dao = dao;
        this.info = info;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            long id = this.dao.insertAdapter.insertAndReturnId(this.info);
            this.dao.database.setTransactionSuccessful();
            return Long.valueOf(id);
        } finally {
            // If the insert throws, no success mark was set, so ending the transaction rolls it
            // back and the exception propagates.
            this.dao.database.endTransaction();
        }
    }
}
