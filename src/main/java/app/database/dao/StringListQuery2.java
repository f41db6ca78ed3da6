package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import v9.z1_2;
import z9.b_2;

/**
 * Returns the first column of every row as a string, with SQL NULL kept as null.
 */
public final class StringListQuery2 implements Callable {
   public final z1_2 query;
   public final CategoryNameDao dao;

   public StringListQuery2(CategoryNameDao dao, z1_2 query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      Cursor cursor = b_2.f(this.dao.database, this.query, false, null);

      ArrayList result;
      try {
         // An empty result yields an empty list.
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
         // The query is released only after its cursor has closed, on every path.
         cursor.close();
         this.query.release();
      }

      return result;
   }
}
