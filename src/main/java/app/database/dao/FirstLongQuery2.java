/*
 * Runs a query and returns the first column of its first row as a Long, or 0 when there are no
 * rows.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class FirstLongQuery2 implements Callable {
   public final RoomSQLiteQuery query;
   public final LiveChannelDaoImpl dao;

   public FirstLongQuery2(LiveChannelDaoImpl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);

      Long result;
      try {
         // Only the first row is read; if the query yields 42 the result is 42, while an empty
         // result and a row holding 0 both give 0.
         if (cursor.moveToFirst()) {
            result = cursor.getLong(0);
         } else {
            result = 0L;
         }
      } finally {
         cursor.close();
         this.query.release();
      }

      return result;
   }
}
