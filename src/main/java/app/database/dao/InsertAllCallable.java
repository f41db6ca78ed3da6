/*
 * Inserts a whole list through the dao's insert adapter inside one transaction and returns Unit
 * for Kotlin callers. If any insert throws, setTransactionSuccessful is skipped and endTransaction
 * rolls back every row of the batch.
 */
package app.database.dao;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertAllCallable implements Callable<Unit> {
  public final CategoryDao dao;

  public final List entities;

  public InsertAllCallable(CategoryDao dao, List entities) {
    this.dao = dao;
    this.entities = entities;
  }

  @Override
  @NonNull
  public Unit call() {
      this.dao.database.beginTransaction();
      try {
          this.dao.insertAdapter.insert(this.entities);
          this.dao.database.setTransactionSuccessful();
          return Unit.INSTANCE;
      }finally {
          this.dao.database.endTransaction();
      }

  }
}
