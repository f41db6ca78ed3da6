/*
 * Clears the favourite flag on every SeriesModel row by setting favourite 1 to 0; it takes no
 * parameters and has no connection filter.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class SeriesFavouriteResetStatement extends SharedSQLiteStatement {
    public SeriesFavouriteResetStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE SeriesModel SET favourite='0' WHERE favourite ='1'";
    }
}
