/*
 * Shared Room statement deleting the HistoryModel rows that match both a connectionId (parameter
 * 1) and a uid (parameter 2).
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class HistoryModelDelete extends SharedSQLiteStatement {
    public HistoryModelDelete(PSDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM HistoryModel WHERE connectionId = ? AND uid = ?";
    }
}
