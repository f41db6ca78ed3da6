/*
 * Reusable Room statement that reassigns profileId and profileUId on every SeriesModel row of one
 * connection. Bind profileId, profileUId, then connectionId.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class SeriesProfileUpdateStatement extends SharedSQLiteStatement {

    public SeriesProfileUpdateStatement(PSDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE SeriesModel SET profileId = ?, profileUId = ? WHERE connectionId = ?";
    }
}
