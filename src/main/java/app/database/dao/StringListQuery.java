/*
 * Collects the first column of every result row into a string list, keeping SQL NULL as a null
 * element.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class StringListQuery implements Callable {
   public final CategoryDao dao;
   public final RoomSQLiteQuery statement;

   public StringListQuery(CategoryDao dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

      Object result;
      try {
         ArrayList list = new ArrayList(cursor.getCount());

         while(true) {
            // result is set before the end test so it holds the list even with zero rows; an empty
            // cursor returns an empty list.
            result = list;
            if (!cursor.moveToNext()) {
               break;
            }

            String value;
            if (cursor.isNull(0)) {
               value = null;
            } else {
               value = cursor.getString(0);
            }

            list.add(value);
         }
      } finally {
         // The query goes back to Room's pool here, so each instance runs once.
         cursor.close();
         this.statement.release();
      }

      return result;
   }
}
