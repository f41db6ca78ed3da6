/*
 * Defines a reusable Room statement that deletes every row of the EPGModelDescription table and
 * takes no bound arguments.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteAllEpgStatement extends SharedSQLiteStatement {
    public DeleteAllEpgStatement(PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM EPGModelDescription";
    }
}
