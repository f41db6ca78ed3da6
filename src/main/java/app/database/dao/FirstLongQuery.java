/*
 * Reads the first column of the first result row as a long, then closes the cursor and releases
 * the query.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class FirstLongQuery implements Callable {
   public final VodDaoImpl dao;
   public final RoomSQLiteQuery statement;

   public FirstLongQuery(VodDaoImpl dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
      try {
         // An empty result also gives 0, so a caller cannot tell "no rows" from a stored 0.
         return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
      } finally {
         cursor.close();
         this.statement.release();
      }
   }
}
