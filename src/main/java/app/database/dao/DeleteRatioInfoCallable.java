/*
 * Despite its name, call() inserts one RatioInfoModel through the DAO's ratioInfoDao adapter
 * inside a transaction, then returns Unit.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.RatioInfoModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteRatioInfoCallable implements Callable<Unit> {
    public final RatioInfoModel model;

    public final RatioInfoDaoImpl dao;

    public DeleteRatioInfoCallable(final RatioInfoDaoImpl dao, final RatioInfoModel model) {
        this.dao = dao;
        this.model = model;
    }

    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.ratioInfoDao.insert(model);
            // Reached only when the insert returns normally. If it throws, endTransaction rolls
            // back and the exception leaves call().
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
