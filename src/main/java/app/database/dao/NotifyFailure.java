/*
 * Holds the reusable SQL that sets updated_at and count on RefreshDataModel rows for one
 * connection and stream type. The four parameters bind in that order.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class NotifyFailure extends SharedSQLiteStatement {
  public NotifyFailure(final PSDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    final String _query = "UPDATE RefreshDataModel set updated_at = ?, count = ? WHERE connectionId = ? AND stream_type = ?";
    return _query;
  }
}
