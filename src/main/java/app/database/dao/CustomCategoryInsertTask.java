/*
 * Inserts one custom category through the DAO's mapping DAO inside an explicit transaction and
 * returns Unit.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CustomCategoryModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CustomCategoryInsertTask implements Callable {
    public final CustomCategoryModel category;
    public final UpdateTransactionDao dao;

    public CustomCategoryInsertTask(UpdateTransactionDao dao, CustomCategoryModel category) {
        this.dao = dao;
        this.category = category;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.mappingDao.insert(this.category);
            // If insert throws, this line is skipped, so endTransaction in finally rolls the
            // insert back instead of committing it.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
