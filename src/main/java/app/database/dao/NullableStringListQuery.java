/*
 * Runs a query and collects column 0 of every row into an ArrayList of strings in cursor order,
 * keeping SQL NULL as null entries; the cursor is closed and the query released afterwards.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class NullableStringListQuery implements Callable {
   public final RoomSQLiteQuery query;
   public final VodDao dao;

   public NullableStringListQuery(VodDao dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);

      ArrayList result;
      try {
         ArrayList items = new ArrayList(cursor.getCount());

         // The loop exits only when moveToNext returns false, which is also where result is set;
         // no rows gives an empty list.
         while(true) {
            if (!cursor.moveToNext()) {
               result = items;
               break;
            }

            String value;
            // Only column 0 is read; a null entry still counts, so the list has one element per
            // row.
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
