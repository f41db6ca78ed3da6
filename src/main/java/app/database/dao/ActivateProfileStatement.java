/*
 * Reusable Room statement that sets activate_profile to 1 on one profile row of one user.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class ActivateProfileStatement extends SharedSQLiteStatement {
    public ActivateProfileStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Parameters 1 and 2 both take the profile id, and parameter 3 takes the uId. Binding null
        // to both id slots matches rows whose profile_id is null.
        return "UPDATE UserProfileModel SET activate_profile = 1 WHERE (? IS NULL AND profile_id IS NULL OR profile_id = ?) AND uId = ?";
    }
}
