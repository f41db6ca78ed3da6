/*
 * Shared statement that deletes every LiveChannelModel row of one connection; callers bind
 * connectionId to parameter 1 before running it.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteLiveChannelsStatement extends SharedSQLiteStatement {
   public DeleteLiveChannelsStatement(PSDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE From LiveChannelModel WHERE connectionId = ?";
   }
}
