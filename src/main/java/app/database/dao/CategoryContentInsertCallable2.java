/*
 * Runs updateAdapter's handle on the stored CategoryContentModel inside a transaction on the DAO's
 * database, then returns Unit; the change is committed only if handle returns normally.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryContentModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CategoryContentInsertCallable2 implements Callable<Unit> {
  public final CategoryContentDao dao;

  public final CategoryContentModel model;

  public CategoryContentInsertCallable2(CategoryContentDao dao, CategoryContentModel model)
  {
    super();
    this.dao = dao;
    this.model = model;
  }

  @Override
  public final Unit call() {
    this.dao.database.beginTransaction();
    try {
      this.dao.updateAdapter.handle(this.model);
      this.dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    }
    finally {
      // Ends the transaction on every path; if handle throws, setTransactionSuccessful is skipped
      // and the work is rolled back.
      this.dao.database.endTransaction();
    }

  }
}
