/*
 * Room shared statement that deletes EPGModel rows for one connectionId whose end_time is below
 * the second bound value.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class DeleteExpiredEpgStatement2 extends androidx.room.SharedSQLiteStatement {
    public DeleteExpiredEpgStatement2(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM EPGModel WHERE connectionId = ? AND end_time < ?";
    }
}
