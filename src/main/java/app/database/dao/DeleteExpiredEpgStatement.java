/*
 * Defines a reusable Room delete that removes a connection's EPGModelDescription rows whose
 * end_time is below a cutoff; callers bind connectionId first and the cutoff second.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteExpiredEpgStatement extends SharedSQLiteStatement {
    public DeleteExpiredEpgStatement(PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM EPGModelDescription WHERE connectionId = ? AND end_time < ?";
    }
}
