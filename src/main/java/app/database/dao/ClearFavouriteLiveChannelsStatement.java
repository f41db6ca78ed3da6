/*
 * Holds a reusable Room update statement that sets favourite to '0' on every live channel row
 * whose favourite is currently '1'.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class ClearFavouriteLiveChannelsStatement extends SharedSQLiteStatement {
    public ClearFavouriteLiveChannelsStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE LiveChannelModel SET favourite='0' WHERE favourite ='1'";
    }
}
