/*
 * Binds two longs into the shared statement held as categoryDao on PlaylistDatabase and runs it
 * once inside a transaction, returning Unit. The statement is acquired at the start and handed
 * back in finally after endTransaction, even if the update throws.
 */
package app.database.dao;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class RefreshCountUpdateCallable implements Callable {
  public final PlaylistDatabase playlistDatabase;
  public final long firstValue;
  public final long secondValue;

  public RefreshCountUpdateCallable(final PlaylistDatabase playlistDatabase,
                                        final long firstValue, final long secondValue) {
    this.playlistDatabase = playlistDatabase;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }

  @Override
  public final Object call() {
    final SupportSQLiteStatement _stmt = playlistDatabase.categoryDao.acquire();
    // Parameter order follows the constructor: firstValue goes to parameter 1 and secondValue to
    // parameter 2.
    _stmt.bindLong(1, firstValue);
    _stmt.bindLong(2, secondValue);
    playlistDatabase.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      playlistDatabase.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      playlistDatabase.database.endTransaction();
      playlistDatabase.categoryDao.release(_stmt);
    }
  }
}
