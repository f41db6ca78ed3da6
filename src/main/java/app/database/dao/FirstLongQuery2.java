package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import v9.z1_2;
import z9.b_2;

/**
 * Reads a single long from the first row of the result.
 */
public final class FirstLongQuery2 implements Callable {
   public final z1_2 query;
   public final LiveChannelDaoImpl dao;

   public FirstLongQuery2(LiveChannelDaoImpl dao, z1_2 query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      Cursor cursor = b_2.f(this.dao.database, this.query, false, null);

      Long result;
      try {
         if (cursor.moveToFirst()) {
            result = cursor.getLong(0);
         } else {
            // An empty result gives 0, not null, so callers cannot tell no row apart from a stored
            // 0.
            result = 0L;
         }
      } finally {
         cursor.close();
         this.query.release();
      }

      return result;
   }
}
