/*
 * Supplies a reusable Room statement that sets favourite on every SeriesModel row of one
 * connection; bind favourite first, then connectionId.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class SeriesFavouriteUpdate extends SharedSQLiteStatement {
    public SeriesFavouriteUpdate(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE SeriesModel SET favourite = ? WHERE connectionId = ?";
    }
}
