/*
 * Deletes through the LiveChannelDao's shared clearAdapter statement, binding channelUid to its
 * first placeholder and running it inside a database transaction.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class DeleteRowCallable implements Callable {
  public final LiveChannelDao liveChannelDao;
  public final long channelUid;

  public DeleteRowCallable(LiveChannelDao liveChannelDao, long channelUid) {
    this.liveChannelDao = liveChannelDao;
    this.channelUid = channelUid;
  }

  @Override
  public final Object call() {
    final SupportSQLiteStatement _stmt = liveChannelDao.clearAdapter.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, channelUid);
    // the statement runs inside a transaction and goes back to the shared adapter afterwards
    liveChannelDao.database.beginTransaction();
    try {
      // If this throws, the transaction is never marked successful, so endTransaction rolls it
      // back.
      _stmt.executeUpdateDelete();
      liveChannelDao.database.setTransactionSuccessful();
      // Returns Kotlin's Unit instead of the affected row count, so callers cannot tell whether
      // any row matched.
      return Unit.INSTANCE;
    } finally {
      liveChannelDao.database.endTransaction();
      liveChannelDao.clearAdapter.release(_stmt);
    }
  }
}
