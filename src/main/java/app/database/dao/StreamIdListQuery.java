package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import v9.z1_2;
import z9.b_2;

/**
 * Collects column 0 of every row as a string, in cursor order.
 */
public final class StreamIdListQuery implements Callable {
  public final StringColumnDao stringColumnDao;
  public final z1_2 _statement;

  public StreamIdListQuery(StringColumnDao stringColumnDao, z1_2 _statement) {
    this.stringColumnDao = stringColumnDao;
    this._statement = _statement;
  }

  @Override
  public final Object call() {
    final Cursor _cursor = b_2.f(stringColumnDao.database, _statement, false, null);
    try {
      final ArrayList _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // A NULL in the column adds a null entry to the list; it is not skipped, so the list
        // length always equals the row count.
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
