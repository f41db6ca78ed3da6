/*
 * Supplies Room's shared DELETE for ContentHistoryModel rows of one connection. Rows match on
 * profileId when the second argument is non-null, or on profileUId when the fourth argument is
 * null.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteHistoryStatement extends SharedSQLiteStatement {
    public DeleteHistoryStatement(PSDatabase pSDatabase) {
        super(pSDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ContentHistoryModel WHERE connectionId=? AND ((? IS NOT NULL AND profileId = ?) OR (? IS NULL AND profileUId = ?))";
    }
}
