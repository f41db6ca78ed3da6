/*
 * Binds a nullable id and two long values to the update statement shared through DatabaseDaos and
 * runs it once inside a transaction, returning Unit so Kotlin callers get a no-value result.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SetTimestampsTask implements Callable {
  public final DatabaseDaos dao;
  public final String id;
  public final long start;
  public final long end;

  public SetTimestampsTask(DatabaseDaos dao, String str, long start, long end)
  {
    this.dao = dao;
    this.id = str;
    this.start = start;
    this.end = end;
  }

  @Override
  public final Object call()
  {
    SupportSQLiteStatement acquire = this.dao.updateStatement.acquire();
    if (this.id == null)
      acquire.bindNull(1);
    else
      acquire.bindString(1, this.id);
    acquire.bindLong(2, this.start);
    acquire.bindLong(3, this.end);
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the update back; the statement is released either way.
    this.dao.database.beginTransaction();
    try
    {
      acquire.executeUpdateDelete();
      this.dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    }
    finally
    {
      this.dao.database.endTransaction();
      this.dao.updateStatement.release(acquire);
    }
  }
}
