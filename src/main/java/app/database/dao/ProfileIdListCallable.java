/*
 * Runs a caller-built query and collects the first column of each row into a list of strings, in
 * cursor order. NULLs are kept as null entries, and an empty result gives an empty list.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProfileIdListCallable implements Callable {
  public final CategoryQueryImpl dao;
  public final RoomSQLiteQuery query;

  public ProfileIdListCallable(final CategoryQueryImpl dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final Object call() {
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Column 0 is read by position, not by name, so whichever column the query selects first
        // is the one collected.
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
      query.release();
    }
  }
}
