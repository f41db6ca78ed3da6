package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import v9.f2_2;

/**
 * Deletes every live channel row that belongs to one connection id.
 */
public final class DeleteLiveChannelsStatement extends f2_2 {
   public DeleteLiveChannelsStatement(PSDatabase database) {
      super(database);
   }

   @Override
   public final String e() {
      return "DELETE From LiveChannelModel WHERE connectionId = ?";
   }
}
