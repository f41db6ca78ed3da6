/*
 * Runs a query on the CategoryNameDao's database and collects column 0 of each row as a String,
 * keeping SQL NULL as a null entry; an empty result gives an empty list.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public final class StringListQuery5 implements Callable<List<String>> {
  public final CategoryNameDao dao;

  public final RoomSQLiteQuery query;

  public StringListQuery5(CategoryNameDao dao, RoomSQLiteQuery query)
  {
    super();
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final List<String> call() {
    List<String> list;
    Cursor cursor;
    cursor = DBUtil.query(this.dao.database, this.query, false, null);
    try {
      // Presized to the row count; the cursor and query are freed in finally, so each instance
      // serves a single call.
      list = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        String value;
        if (cursor.isNull(0)) {
          value = null;
        }
        else {
          value = cursor.getString(0);
        }
        list.add(value);
      }
    }
    finally {
      cursor.close();
      this.query.release();
    }

    return list;
  }
}
