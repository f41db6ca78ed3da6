/*
 * Inserts one CustomCategoryModel through the dao's entityDao inside a database transaction and
 * returns Unit, for use as a Kotlin-facing Callable.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CustomCategoryModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertCustomCategoryTask implements Callable {
    public final CustomCategoryModel customCategoryModel;
    public final UpdateTransactionDao dao;

    public InsertCustomCategoryTask(UpdateTransactionDao updateTransactionDao, CustomCategoryModel customCategoryModel) {
        this.dao = updateTransactionDao;
        this.customCategoryModel = customCategoryModel;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.entityDao.insert(this.customCategoryModel);
            // Reached only if the insert did not throw. Otherwise endTransaction in finally rolls
            // the insert back.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
