/*
 * Room shared UPDATE that sets favourite to the value in slot 1 on every VodModel row of the
 * connection bound to slot 2.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class VodFavouriteUpdateQuery extends SharedSQLiteStatement {
  public VodFavouriteUpdateQuery(PSDatabase database)
  {
    super(database);
  }

  @Override
  public final String createQuery()
  {
    return "UPDATE VodModel SET favourite = ? WHERE connectionId = ?";
  }
}
