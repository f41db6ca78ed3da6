package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import v9.z1_2;
import z9.b_2;

/**
 * Returns the first column of the first row as a Long, or 0 when the query yields no rows.
 */
public final class ScalarLongQuery implements Callable {
  public final SeriesDaoImpl seriesDao;
  public final z1_2 _statement;

  public ScalarLongQuery(SeriesDaoImpl seriesDao, z1_2 _statement) {
    this.seriesDao = seriesDao;
    this._statement = _statement;
  }

  @Override
  public final Object call() {
    final Cursor _cursor = b_2.f(seriesDao.database, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        final long _tmp;
        // Only column 0 is read, so the query must put the wanted value first.
        _tmp = _cursor.getLong(0);
        _result = _tmp;
      } else {
        // An empty result gives 0 instead of null, so callers cannot tell "no row" from a stored
        // zero.
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
