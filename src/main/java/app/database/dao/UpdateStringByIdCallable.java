/*
 * Runs the dnsDao statement of a HistoryDao inside a transaction, with id in slot 1 and value (or
 * NULL) in slot 2, and returns Unit.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateStringByIdCallable implements Callable<Unit> {
  public final HistoryDao dao;

  public final long id;

  public final String value;

  public UpdateStringByIdCallable(long id, HistoryDao dao, String value)
  {
    super();
    this.dao = dao;
    this.id = id;
    this.value = value;
  }

  @Override
  public final Unit call() {
    SupportSQLiteStatement statement;
    statement = this.dao.dnsDao.acquire();
    statement.bindLong(1, this.id);
    String value = this.value;
    if (value == null) {
      statement.bindNull(2);
    }
    else {
      statement.bindString(2, value);
    }
    // The commit is marked only after executeUpdateDelete succeeds; finally ends the transaction
    // and returns the statement for reuse, even on failure.
    this.dao.database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      this.dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    }
    finally {
      this.dao.database.endTransaction();
      this.dao.dnsDao.release(statement);
    }

  }
}
