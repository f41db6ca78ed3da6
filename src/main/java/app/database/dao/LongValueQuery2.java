/*
 * Runs a prepared Room query and returns the first column of its first row as a Long, or 0 when
 * there are no rows. The cursor is closed and the query released afterwards.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LongValueQuery2 implements Callable {
  public final RoomSQLiteQuery query;

  public final VodDaoImpl database;

  public LongValueQuery2(final VodDaoImpl database, final RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  @Override
  public final Object call() {
    final Cursor _cursor = DBUtil.query(database.database, query, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        final long _tmp;
        // Column 0 is read by position rather than by name, so the query's first selected column
        // is the result.
        _tmp = _cursor.getLong(0);
        _result = _tmp;
      } else {
        // With no rows the result is 0, which cannot be told apart from a stored 0.
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      query.release();
    }
  }
}
