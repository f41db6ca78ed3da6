/*
 * Runs a query on SeriesDaoImpl's database and returns the first column of the first row as a
 * Long, or 0 when there are no rows.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class ScalarLongQuery implements Callable {
  public final SeriesDaoImpl seriesDao;
  public final RoomSQLiteQuery _statement;

  public ScalarLongQuery(SeriesDaoImpl seriesDao, RoomSQLiteQuery _statement) {
    this.seriesDao = seriesDao;
    this._statement = _statement;
  }

  @Override
  public final Object call() {
    final Cursor _cursor = DBUtil.query(seriesDao.database, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        final long _tmp;
        _tmp = _cursor.getLong(0);
        _result = _tmp;
      } else {
        // An empty result and a stored 0 both return 0, so callers cannot tell them apart; a row
        // holding 42 returns 42.
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
