/*
 * Reusable Room statement with no placeholders that deletes every row of
 * ParentalHiddenControlModel each time it is executed.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class ParentalHiddenClearStatement extends SharedSQLiteStatement {

    public ParentalHiddenClearStatement(PSDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM ParentalHiddenControlModel";
    }
}
