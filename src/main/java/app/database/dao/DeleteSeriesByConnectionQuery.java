/*
 * Shared, reusable DELETE that removes every SeriesModel row of one connection; the caller binds
 * the connectionId into its single placeholder.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteSeriesByConnectionQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE From SeriesModel WHERE connectionId = ?";
    }

    public DeleteSeriesByConnectionQuery(PSDatabase database) {
        super(database);
    }
}
