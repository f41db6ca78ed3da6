package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import v9.z1_2;
import z9.b_2;

/**
 * Returns the first column of the first row as text, or null when there are no rows or that value
 * is NULL.
 */
public final class FirstStringQuery2 implements Callable<String> {
  public final z1_2 statement;

  public final SeriesDaoImpl dao;

  public FirstStringQuery2(final SeriesDaoImpl dao, final z1_2 statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public String call() {
    final Cursor _cursor = b_2.f(dao.database, statement, false, null);
    try {
      final String result;
      // Rows after the first are ignored.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          result = null;
        } else {
          result = _cursor.getString(0);
        }
      } else {
        result = null;
      }
      return result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }
}
