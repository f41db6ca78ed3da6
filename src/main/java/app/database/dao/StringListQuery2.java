/*
 * Runs a query against dao.database and returns column 0 of each row as an ArrayList of strings in
 * cursor order, keeping SQL NULL as null; the cursor and query are released in finally.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class StringListQuery2 implements Callable {
   public final RoomSQLiteQuery query;
   public final CategoryNameDaoImpl dao;

   public StringListQuery2(CategoryNameDaoImpl dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);

      ArrayList result;
      try {
         // Presized from getCount; each pass adds exactly one entry, so the list length equals the
         // row count, and no rows gives an empty list.
         ArrayList items = new ArrayList(cursor.getCount());

         while(true) {
            if (!cursor.moveToNext()) {
               result = items;
               break;
            }

            String value;
            if (cursor.isNull(0)) {
               value = null;
            } else {
               value = cursor.getString(0);
            }

            items.add(value);
         }
      } finally {
         cursor.close();
         this.query.release();
      }

      return result;
   }
}
