/*
 * Holds a reusable Room delete that removes HistoryModel rows for one connectionId and series_id,
 * which callers bind as parameters 1 and 2.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteHistoryStatement3 extends SharedSQLiteStatement {
    public DeleteHistoryStatement3(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM HistoryModel WHERE connectionId = ? AND series_id = ?";
    }
}
