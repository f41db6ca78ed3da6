/*
 * Holds a reusable UPDATE that sets profileId and profileUId on every category row of one
 * connection. Callers bind, in order, profileId, profileUId and connectionId.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public final class CategoryProfileUpdateQuery extends SharedSQLiteStatement {
  public CategoryProfileUpdateQuery(final PSDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "UPDATE CategoryModel SET profileId = ?, profileUId = ? WHERE connectionId = ?";
        return _query;
  }
}
