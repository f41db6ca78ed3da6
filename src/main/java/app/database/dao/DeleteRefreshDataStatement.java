/*
 * Shared Room statement that deletes only the RefreshDataModel rows whose connectionId matches the
 * value bound to parameter 1.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class DeleteRefreshDataStatement extends androidx.room.SharedSQLiteStatement {

    public DeleteRefreshDataStatement(PSDatabase pSDatabase) {
        super(pSDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM RefreshDataModel WHERE connectionId = ?";
    }
}
