/*
 * Shared delete statement that removes every ConnectionInfoModel row whose loginCode equals the
 * one value bound at index 1.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class ConnectionInfoDeleteQuery extends SharedSQLiteStatement {
   public ConnectionInfoDeleteQuery(PSDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM ConnectionInfoModel WHERE loginCode = ?";
   }
}
