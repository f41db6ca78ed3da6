/*
 * Provides a shared Room statement that deletes every ConnectionInfoModel row, because the DELETE
 * has no WHERE clause.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class ConnectionInfoDeleteQuery2 extends SharedSQLiteStatement {
   public ConnectionInfoDeleteQuery2(PSDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM ConnectionInfoModel";
   }
}
