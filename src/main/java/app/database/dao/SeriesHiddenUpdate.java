/*
 * Shared UPDATE setting hidden on every SeriesModel row of one connection and category; positions
 * are flag, connectionId, category_id.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class SeriesHiddenUpdate extends androidx.room.SharedSQLiteStatement {
    public SeriesHiddenUpdate(PSDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE SeriesModel SET hidden = ? WHERE connectionId = ? AND category_id = ?";
    }
}
