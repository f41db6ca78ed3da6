package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import v9.z1_2;
import z9.b_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LongValueQuery2 implements Callable {
  public final z1_2 query;

  public final VodDaoImpl database;

  public LongValueQuery2(final VodDaoImpl database, final z1_2 query) {
    this.database = database;
    this.query = query;
  }

  @Override
  public final Object call() {
    final Cursor _cursor = b_2.f(database.database, query, false, null);
    try {
      final Long _result;
      // With no rows the result is 0, so callers cannot tell an empty result from a stored 0.
      if (_cursor.moveToFirst()) {
        final long _tmp;
        _tmp = _cursor.getLong(0);
        _result = _tmp;
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      query.release();
    }
  }
}
