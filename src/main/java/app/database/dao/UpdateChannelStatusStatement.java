/*
 * Room shared statement that sets status on the LiveChannelModelForSc row matching uid. Parameter
 * 1 is status and parameter 2 is uid.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class UpdateChannelStatusStatement extends androidx.room.SharedSQLiteStatement {
    public UpdateChannelStatusStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE LiveChannelModelForSc SET status = ? WHERE uid = ?";
    }
}
