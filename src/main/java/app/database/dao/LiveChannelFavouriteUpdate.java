/*
 * Shared Room statement that sets the favourite column on LiveChannelModel rows. Its parameters
 * are the new value, then connectionId, stream_id and name, and a row must match all three.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class LiveChannelFavouriteUpdate extends SharedSQLiteStatement {
    public LiveChannelFavouriteUpdate(PSDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "UPDATE LiveChannelModel SET favourite = ? WHERE connectionId = ? AND stream_id = ? AND name=?";
    }
}
