package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import v9.f2_2;

/**
 * Removes every ConnectionInfoModel row; there is no filter.
 */
public final class ConnectionInfoDeleteQuery2 extends f2_2 {
   public ConnectionInfoDeleteQuery2(PSDatabase database) {
      super(database);
   }

   @Override
   public final String e() {
      return "DELETE FROM ConnectionInfoModel";
   }
}
