/*
 * Supplies a reusable delete statement that removes LiveChannelModelForSc rows whose channelUid
 * equals the single bound parameter.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class LiveChannelDeleteAdapter extends SharedSQLiteStatement {
  public LiveChannelDeleteAdapter(PSDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE From LiveChannelModelForSc WHERE channelUid = ?";
  }
}
