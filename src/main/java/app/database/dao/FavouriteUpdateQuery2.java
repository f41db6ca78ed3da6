/*
 * Holds a reusable UPDATE that marks one content item as favourite for a given connection and
 * profile. Callers bind connectionId, contentId and profileId, in that order.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public final class FavouriteUpdateQuery2 extends SharedSQLiteStatement {
  public FavouriteUpdateQuery2(final PSDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "UPDATE UserDataManageModel SET favourite = 1 WHERE connectionId = ? AND contentId = ? AND profileId = ?";
        return _query;
  }
}
