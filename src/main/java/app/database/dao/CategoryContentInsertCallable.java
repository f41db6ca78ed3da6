/*
 * Inserts one CategoryContentModel through the insertion adapter of the given CategoryContentDao,
 * inside a transaction on that DAO's database, and yields Unit when called.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryContentModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CategoryContentInsertCallable implements Callable {
    public final CategoryContentModel $model;
    public final CategoryContentDao this$0;

    public CategoryContentInsertCallable(CategoryContentDao categoryContentDao, CategoryContentModel categoryContentModel) {
        this.this$0 = categoryContentDao;
        this.$model = categoryContentModel;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        this.this$0.database.beginTransaction();
        try {
            this.this$0.__insertionAdapterOfCategoryContentModel.insert(this.$model);
            // Success is marked only once insert returns; if it throws, endTransaction in the
            // finally block ends the transaction without committing.
            this.this$0.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.this$0.database.endTransaction();
        }
    }
}
