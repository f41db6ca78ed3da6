/*
 * Runs the update statement shared through FavouriteDao once inside a transaction, binding the
 * same timestamp string to the first three placeholders and totalRows to the fourth, and returns
 * Unit.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateTimestampTask implements Callable {

  public final FavouriteDao dao;
  public final String timestamp;
  public final long totalRows;


  public UpdateTimestampTask(FavouriteDao favouriteDao, String str, long totalRows) {
    this.dao = favouriteDao;
    this.timestamp = str;
    this.totalRows = totalRows;
  }

  @Override
  public final Object call() {
    SupportSQLiteStatement acquire = this.dao.updateStatement.acquire();
    // All three checks test the same field, so a null timestamp binds NULL to placeholders 1, 2
    // and 3 alike.
    if (this.timestamp == null) {
      acquire.bindNull(1);
    } else {
      acquire.bindString(1, this.timestamp);
    }
    if (this.timestamp == null) {
      acquire.bindNull(2);
    } else {
      acquire.bindString(2, this.timestamp);
    }
    if (this.timestamp == null) {
      acquire.bindNull(3);
    } else {
      acquire.bindString(3, this.timestamp);
    }
    acquire.bindLong(4, totalRows);
    // The transaction is marked successful only after the update returns, so a failure rolls back;
    // releasing the statement in finally lets the dao reuse it.
    this.dao.database.beginTransaction();
    try {
      acquire.executeUpdateDelete();
      this.dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.dao.database.endTransaction();
      this.dao.updateStatement.release(acquire);
    }
  }
}
