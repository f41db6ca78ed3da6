/*
 * Runs a Room query for a single number and returns the first column of its first row as a Long,
 * or 0 when no row comes back, closing the cursor and releasing the query afterwards.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

@SuppressWarnings("unchecked")
public final class FirstLongQuery13 implements Callable<Long> {
  public final RoomSQLiteQuery query;

  public final SeriesDao dao;

  public FirstLongQuery13(final SeriesDao dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public Long call() {
    final Cursor cursor = DBUtil.query(dao.database, this.query, false, null);
    try {
      final Long _result;
      if(cursor.moveToFirst()) {
        final long _tmp;
        // A NULL in that cell also reads as 0, so it looks the same as an empty result.
        _tmp = cursor.getLong(0);
        _result = _tmp;
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      cursor.close();
      query.release();
    }
  }
}
