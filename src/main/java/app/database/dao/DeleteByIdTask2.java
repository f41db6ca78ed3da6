/*
 * Runs one pooled update-or-delete statement from the VodDaoImpl, bound to a single id, inside a
 * transaction.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class DeleteByIdTask2 implements Callable<Unit> {
  public final long itemId;

  public final VodDaoImpl dao;

  public DeleteByIdTask2(final VodDaoImpl dao, final long itemId) {
    this.dao = dao;
    this.itemId = itemId;
  }

  @Override
  public Unit call() {
    final SupportSQLiteStatement _stmt = dao.streamDao.acquire();
    _stmt.bindLong(1, itemId);
    // If the statement throws, ending the transaction in finally rolls it back, and the statement
    // is returned to streamDao afterwards either way.
    dao.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
      dao.streamDao.release(_stmt);
    }
  }
}
