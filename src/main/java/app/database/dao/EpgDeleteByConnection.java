/*
 * Holds a reusable DELETE statement that removes EPGModel rows whose connectionId matches, through
 * LIKE, the single value the caller binds.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class EpgDeleteByConnection extends SharedSQLiteStatement {
    public EpgDeleteByConnection(PSDatabase __roomDatabase) {
        super(__roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE From EPGModel WHERE connectionId LIKE ?";
    }
}
