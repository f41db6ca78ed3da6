package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import v9.f2_2;

/**
 * Delete statement for cloud user rows matching one user id.
 */
public final class CloudUserDeleteStatement extends f2_2 {
  public CloudUserDeleteStatement(final PSDatabase database) {
    super(database);
  }

  @Override
  public final String e() {
    // The single placeholder is bound to user_id by the caller.
    final String _query = "DELETE From CloudPurpleUserModel WHERE user_id = ?";
    return _query;
  }
}
