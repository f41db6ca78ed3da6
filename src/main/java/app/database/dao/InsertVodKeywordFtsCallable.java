/*
 * Inserts one VodKeywordFts entry through the DAO's categoryDao field inside a transaction and
 * returns Unit.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodKeywordFts;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertVodKeywordFtsCallable implements Callable<Unit> {
    public final VodKeywordFts fts;

    public final VodDaoImpl dao;

    public InsertVodKeywordFtsCallable(final VodDaoImpl dao, final VodKeywordFts fts) {
        this.dao = dao;
        this.fts = fts;
    }

    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            // If this insert throws, setTransactionSuccessful is skipped and endTransaction
            // discards the write.
            dao.categoryDao.insert(fts);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
