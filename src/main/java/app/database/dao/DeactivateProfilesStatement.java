/*
 * Room statement that sets activate_profile to 0 on every UserProfileModel row; it has no WHERE
 * clause and no bound arguments.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeactivateProfilesStatement extends SharedSQLiteStatement {
    public DeactivateProfilesStatement(PSDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE UserProfileModel SET activate_profile = 0";
    }
}
