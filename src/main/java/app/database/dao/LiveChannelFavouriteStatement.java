/*
 * Gives Room a reusable UPDATE that sets favourite on LiveChannelModel rows. Callers bind
 * favourite at 1, connectionId at 2 and stream_id at 3.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class LiveChannelFavouriteStatement extends SharedSQLiteStatement {
  public LiveChannelFavouriteStatement(final PSDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "UPDATE LiveChannelModel SET favourite = ? WHERE connectionId = ? AND stream_id = ?";
    return _query;
  }
}
