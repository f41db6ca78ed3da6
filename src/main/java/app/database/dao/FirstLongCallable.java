/*
 * Runs a Room query and returns the first column of the first row as a long, or 0 when no row
 * comes back.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public final class FirstLongCallable implements Callable<Long> {
  public final VodDao daoHolder;

  public final RoomSQLiteQuery query;

  public FirstLongCallable(VodDao daoHolder, RoomSQLiteQuery query)
  {
    super();
    this.daoHolder = daoHolder;
    this.query = query;
  }

  @Override
  public final Long call() {
    long value;
    Cursor cursor;
    cursor = DBUtil.query(this.daoHolder.database, this.query, false, null);
    try {
      if (cursor.moveToFirst()) {
        value = cursor.getLong(0);
      }
      else {
        value = 0L;
      }
      return value;
    }
    finally {
      // Runs even when the read fails; once released, the query goes back to Room's pool, so each
      // instance can be called only once.
      cursor.close();
      this.query.release();
    }

  }
}
