/*
 * Deletes UserProfileModel rows that match both uId and profile_id.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class UserProfileDeleteQuery extends SharedSQLiteStatement {
   public UserProfileDeleteQuery(PSDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // Bind profile_id to both of the first two placeholders: a NULL then matches NULL rows,
      // because = never matches NULL.
      return "DELETE FROM UserProfileModel WHERE (? IS NULL AND profile_id IS NULL OR profile_id = ?) AND uId = ?";
   }
}
