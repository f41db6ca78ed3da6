/*
 * Supplies Room's shared DELETE that removes every HistoryModel row for one connectionId and
 * stream_type, bound as parameters 1 and 2.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteHistory extends SharedSQLiteStatement{
    public DeleteHistory(PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM HistoryModel WHERE connectionId = ? AND stream_type = ?";
    }
}
