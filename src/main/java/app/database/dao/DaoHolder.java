/*
 * Wraps one Room database with the parts a live-channel DAO is built on: an insert adapter, a
 * status update statement and a delete adapter. The constructor creates each part once against the
 * same database.
 */
package app.database.dao;

import app.database.converters.EnumParsersKt;
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import androidx.room.RoomDatabase;

public final class DaoHolder implements EntityMarker2 {
    public final RoomDatabase database;
    public final EnumParsersKt converters = new EnumParsersKt();

    public final LiveChannelInsertAdapter channelInsertAdapter;

    public final UpdateChannelStatusStatement statusStatement;

    public final LiveChannelDeleteAdapter deleteAdapter;
   public DaoHolder(final PSDatabase database) {
        this.database = database;
        // The insert adapter is the only part that is also handed this holder, not just the
        // database.
        channelInsertAdapter = new LiveChannelInsertAdapter(this, database);

        statusStatement = new UpdateChannelStatusStatement(database);

        deleteAdapter = new LiveChannelDeleteAdapter(database);
   }
}
