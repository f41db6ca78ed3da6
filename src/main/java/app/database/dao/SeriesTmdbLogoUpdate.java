/*
 * Holds a reusable UPDATE that sets tmdb_logo on one SeriesModel row; callers bind the logo at 1,
 * connectionId at 2 and uid at 3.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class SeriesTmdbLogoUpdate extends SharedSQLiteStatement {
    public SeriesTmdbLogoUpdate(PSDatabase __roomDatabase) {
        super(__roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE SeriesModel SET tmdb_logo = ? WHERE connectionId = ? AND uid = ?";
    }
}
