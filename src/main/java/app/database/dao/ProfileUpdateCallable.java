/*
 * Executes the DAO's shared profile statement for one connection inside a transaction and returns
 * Unit. The statement is acquired, bound, executed and committed, then released back to its
 * adapter in finally.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileUpdateCallable implements Callable<Unit> {
  public final long connectionId;

  public final String profileId;

  public final UserProfileDao dao;

  public ProfileUpdateCallable(UserProfileDao dao, String profileId, long connectionId) {
    this.dao = dao;
    this.profileId = profileId;
    this.connectionId = connectionId;
  }

  @Override
  public Unit call() {
    // acquire hands out a shared compiled statement that must be given back, which finally does
    // even if execute throws.
    final SupportSQLiteStatement _stmt = dao.__profileResetAdapter.acquire();
    int _argIndex = 1;
    // profileId fills both the first and the second placeholder; a null binds SQL NULL.
    if (profileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, profileId);
    }
    _argIndex = 2;
    if (profileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, profileId);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, connectionId);
    // Without setTransactionSuccessful before endTransaction the change is rolled back, so an
    // exception from execute discards the update.
    dao.database.beginTransaction();
    try {
      _stmt.execute();
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
      dao.__profileResetAdapter.release(_stmt);
    }
  }
}
