/*
 * Acquires the statement from the DAO's vodInserter, runs it through executeUpdateDelete and
 * returns Unit.INSTANCE as its result.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

/**
 * Runs the DAO's shared statement inside a transaction and hands the statement back afterwards.
 */
public final class NotifyUnexpectedError implements Callable {
  public final StatementDao dao;
  public NotifyUnexpectedError(StatementDao localSyncDaoImpl) {
    this.dao = localSyncDaoImpl;
  }

  @Override
  public final Object call() {
    final SupportSQLiteStatement _stmt = dao.vodInserter.acquire();
    dao.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Marked successful only after the update runs; if it throws, endTransaction rolls back.
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
      dao.vodInserter.release(_stmt);
    }
  }
}
