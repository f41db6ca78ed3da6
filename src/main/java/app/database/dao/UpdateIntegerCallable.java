/*
 * Runs FavouriteDao's shared favouriteAdapter statement with three bound values inside a
 * transaction and returns how many rows it changed.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateIntegerCallable implements Callable {
  public final FavouriteDao favouriteDao;
  public final boolean favouriteLive;
  public final long seriesUid;
  public final String key;

  public UpdateIntegerCallable(FavouriteDao favouriteDao, boolean favouriteLive, long seriesUid, String key) {
    this.favouriteDao = favouriteDao;
    this.favouriteLive = favouriteLive;
    this.seriesUid = seriesUid;
    this.key = key;
  }

  @Override
  public final Object call() {
    final SupportSQLiteStatement _stmt = favouriteDao.favouriteAdapter.acquire();
    int _argIndex = 1;
    // SQLite has no boolean storage type, so the flag is bound as 1 for true and 0 for false.
    final int _tmp = favouriteLive ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, seriesUid);
    _argIndex = 3;
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    favouriteDao.database.beginTransaction();
    try {
      // The Integer is the number of rows the statement touched, for example 0 when no row
      // matches. An exception skips setTransactionSuccessful, so the change rolls back.
      final Integer _result = _stmt.executeUpdateDelete();
      favouriteDao.database.setTransactionSuccessful();
      return _result;
    } finally {
      favouriteDao.database.endTransaction();
      // The statement is released only after the transaction ends, and this runs even when
      // execution throws, so the next caller can acquire it.
      favouriteDao.favouriteAdapter.release(_stmt);
    }
  }
}
