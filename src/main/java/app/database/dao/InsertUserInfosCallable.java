/*
 * Inserts a batch of XstreamUserInfoModel rows through the DAO's insert adapter inside one
 * transaction, so either the whole array is stored or, if an insert throws, none of it is.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertUserInfosCallable implements Callable {
    public final XstreamUserInfoModel[] models;
    public final XstreamUserInfoDao dao;

    public InsertUserInfosCallable(XstreamUserInfoDao xstreamUserInfoDao, XstreamUserInfoModel[] xstreamUserInfoModelArr) {
        this.dao = xstreamUserInfoDao;
        this.models = xstreamUserInfoModelArr;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.__insertAdapterOfXstreamUserInfoModel.insert(this.models);
            // Reached only when every insert succeeded; if insert throws, endTransaction runs
            // without this mark and the whole batch is rolled back.
            this.dao.database.setTransactionSuccessful();
            // Unit.INSTANCE stands in for a void result, because Callable must return an
            // Object.
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
