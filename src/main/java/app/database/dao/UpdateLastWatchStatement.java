/*
 * Room shared statement that sets last_watch_at on the HistoryModel row with the given uid.
 * Parameter 1 is the timestamp and parameter 2 is the uid.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class UpdateLastWatchStatement extends androidx.room.SharedSQLiteStatement {
    public UpdateLastWatchStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE HistoryModel SET last_watch_at = ? WHERE uid = ?";
    }
}
