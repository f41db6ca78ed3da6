/*
 * Shared UPDATE that renames the UserProfileModel row matching a uId and a nullable profile id
 * bound twice.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class UpdateProfileNameStatement extends SharedSQLiteStatement {
    public UpdateProfileNameStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // AND binds tighter than OR, so a null id matches rows whose profile_id is NULL.
        return "UPDATE UserProfileModel SET profile_name = ? WHERE (? IS NULL AND profile_id IS NULL OR profile_id = ?) AND uId = ?";
    }
}
