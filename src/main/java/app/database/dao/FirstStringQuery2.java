/*
 * Runs a prepared query on a SeriesDaoImpl's database and returns the first column of the first
 * row as text.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class FirstStringQuery2 implements Callable<String> {
  public final RoomSQLiteQuery statement;

  public final SeriesDaoImpl dao;

  public FirstStringQuery2(final SeriesDaoImpl dao, final RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public String call() {
    final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
    try {
      final String result;
      if (_cursor.moveToFirst()) {
        // A NULL value gives null, and so does an empty result below, so callers cannot tell the
        // two apart.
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
      // The cursor and statement are freed even if reading throws, so each instance runs only
      // once.
      _cursor.close();
      statement.release();
    }
  }
}
