/*
 * Gives Room a reusable DELETE that removes CloudPurpleUserModel rows whose user_id equals the one
 * parameter, which is bound at index 1.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class CloudUserDeleteStatement extends SharedSQLiteStatement {
  public CloudUserDeleteStatement(final PSDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE From CloudPurpleUserModel WHERE user_id = ?";
    return _query;
  }
}
