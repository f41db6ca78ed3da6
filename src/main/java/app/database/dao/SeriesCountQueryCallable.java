/*
 * Runs a caller-supplied Room query and returns the first column of its first row as a Long.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class SeriesCountQueryCallable implements Callable {
   public final SeriesDaoImpl dao;
   public final RoomSQLiteQuery query;

   public SeriesCountQueryCallable(SeriesDaoImpl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      Cursor cursor = DBUtil.query(dao.database, query, false, null);
      try {
         // An empty result gives 0, e.g. a query that returns no row; column 0 is read by
         // position, not by name.
         return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
      } finally {
         cursor.close();
         query.release();
      }
   }
}
