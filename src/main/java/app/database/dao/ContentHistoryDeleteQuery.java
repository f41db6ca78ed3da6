/*
 * Room shared DELETE that removes ContentHistoryModel rows matching both placeholders,
 * connectionId in slot 1 and uid in slot 2.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class ContentHistoryDeleteQuery extends SharedSQLiteStatement {
  public ContentHistoryDeleteQuery(PSDatabase database)
  {
    super(database);
  }

  @Override
  public final String createQuery()
  {
    return "DELETE FROM ContentHistoryModel WHERE connectionId = ? AND uid = ?";
  }
}
