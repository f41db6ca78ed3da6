/*
 * Shared, reusable DELETE that removes the RefreshDataModel rows for one connectionId and
 * stream_type pair; the caller binds connectionId at 1 and stream_type at 2.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteRefreshDataQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM RefreshDataModel WHERE connectionId = ? AND stream_type = ?";
    }

    public DeleteRefreshDataQuery(PSDatabase database) {
        super(database);
    }
}
