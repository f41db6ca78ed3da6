package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import v9.z1_2;
import z9.b_2;

@SuppressWarnings("unchecked")
public final class FirstLongQuery13 implements Callable<Long> {
  public final z1_2 query;

  public final SeriesDao dao;

  public FirstLongQuery13(final SeriesDao dao, final z1_2 query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public Long call() {
    final Cursor cursor = b_2.f(dao.database, this.query, false, null);
    try {
      final Long _result;
      // When there are no rows the result is 0, never null, so an empty result cannot be told
      // apart from a stored 0.
      if(cursor.moveToFirst()) {
        final long _tmp;
        // This reads by position 0, not by name, so the query must put the wanted value first. A
        // NULL value also reads as 0.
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
