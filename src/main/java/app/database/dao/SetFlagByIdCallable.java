/*
 * Performs one write through the categoryHiddenStatement of a LiveChannelDaoImpl and returns Unit,
 * so it can be passed wherever a Callable is expected.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds flag as 1 or 0 to slot 1, id to slot 2 and value (null allowed) to slot 3, then runs
 * categoryHiddenStatement in a transaction.
 */
public final class SetFlagByIdCallable implements Callable<Unit> {
  public final LiveChannelDaoImpl dao;

  public final boolean flag;

  public final long id;

  public final String value;

  public SetFlagByIdCallable(LiveChannelDaoImpl dao, boolean flag, long id, String value)
  {
    super();
    this.dao = dao;
    this.flag = flag;
    this.id = id;
    this.value = value;
  }

  @Override
  public final Unit call() {
    SupportSQLiteStatement statement;
    // The statement is taken from the shared SharedSQLiteStatement and bound before the
    // transaction starts; the release in finally hands it back even if the write throws.
    statement = this.dao.categoryHiddenStatement.acquire();
    statement.bindLong(1, this.flag ? 1 : 0);
    statement.bindLong(2, this.id);
    String value = this.value;
    if (value == null) {
      statement.bindNull(3);
    }
    else {
      statement.bindString(3, value);
    }
    // setTransactionSuccessful runs only after executeUpdateDelete succeeds, so an exception ends
    // the transaction without committing.
    this.dao.database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      this.dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    }
    finally {
      this.dao.database.endTransaction();
      this.dao.categoryHiddenStatement.release(statement);
    }

  }
}
