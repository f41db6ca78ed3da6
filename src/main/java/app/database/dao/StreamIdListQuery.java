/*
 * Runs a query on StringColumnDao's database and collects the first column of every row as a
 * String, in cursor order.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class StreamIdListQuery implements Callable {
  public final StringColumnDao stringColumnDao;
  public final RoomSQLiteQuery _statement;

  public StreamIdListQuery(StringColumnDao stringColumnDao, RoomSQLiteQuery _statement) {
    this.stringColumnDao = stringColumnDao;
    this._statement = _statement;
  }

  @Override
  public final Object call() {
    final Cursor _cursor = DBUtil.query(stringColumnDao.database, _statement, false, null);
    try {
      final ArrayList _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Only column 0 is read, by position rather than by name. A NULL stays a null entry, so
        // the list length always equals the row count, and duplicates are kept.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
