/*
 * Holds a reusable UPDATE that sets parental_control on SeriesModel rows matching both a
 * connectionId and a category_id; callers bind those three values in that order.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class SeriesParentalControlUpdater extends SharedSQLiteStatement {

    public SeriesParentalControlUpdater(PSDatabase database2) {
        super(database2);
    }

    @Override
    public final String createQuery() {
        return "UPDATE SeriesModel SET parental_control = ? WHERE connectionId = ? AND category_id = ?";
    }
}
