/*
 * Supplies Room's shared UPDATE that sets channel_archive on the LiveChannelModel rows matching
 * one connectionId and stream_id, bound as parameters 1 to 3.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class UpdateLiveChannelArchive extends SharedSQLiteStatement{
    public UpdateLiveChannelArchive(PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE LiveChannelModel SET channel_archive = ? WHERE connectionId = ? AND stream_id = ?";
    }
}
