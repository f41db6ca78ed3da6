/*
 * Room shared UPDATE statement that overwrites deletedFromLocal in ConnectionInfoModel for rows
 * whose uid is bound to its one placeholder.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class ConnectionDeletedFlagQuery extends SharedSQLiteStatement {
  public ConnectionDeletedFlagQuery(PSDatabase database)
  {
    super(database);
  }

  @Override
  public final String createQuery()
  {
    return "UPDATE ConnectionInfoModel SET deletedFromLocal = '' WHERE uid = ?";
  }
}
