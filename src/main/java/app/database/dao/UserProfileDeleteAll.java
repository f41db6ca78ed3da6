/*
 * Shared Room statement with no parameters that deletes every UserProfileModel row.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class UserProfileDeleteAll extends SharedSQLiteStatement {
    public UserProfileDeleteAll(PSDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM UserProfileModel";
    }
}
