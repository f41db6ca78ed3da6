/*
 * Shared UPDATE that sets year on SeriesModel rows matching a connectionId and series_id;
 * placeholders bind year, connection id and series id in order.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class UpdateSeriesYearStatement extends SharedSQLiteStatement {
    public UpdateSeriesYearStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE SeriesModel SET year = ? WHERE connectionId = ? AND series_id = ?";
    }
}
