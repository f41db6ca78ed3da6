/*
 * Holds a reusable UPDATE that sets profileId and profileUId on every LiveChannelModel row with a
 * given connectionId; callers bind those three values in that order.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class LiveChannelProfileUpdater extends SharedSQLiteStatement {

    public LiveChannelProfileUpdater(PSDatabase database2) {
        super(database2);
    }

    @Override
    public final String createQuery() {
        return "UPDATE LiveChannelModel SET profileId = ?, profileUId = ? WHERE connectionId = ?";
    }
}
