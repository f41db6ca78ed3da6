/*
 * Holds one reusable Room UPDATE statement that sets the parental_control flag on category rows.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class CategoryParentalUpdateQuery extends SharedSQLiteStatement {
   public CategoryParentalUpdateQuery(PSDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // Bind order is flag value, then connectionId, categoryId and streamType as the match keys.
      return "UPDATE CategoryModel SET parental_control = ? WHERE connectionId = ? AND categoryId = ? AND streamType = ?";
   }
}
