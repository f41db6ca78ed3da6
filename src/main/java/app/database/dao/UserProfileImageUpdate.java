/*
 * Shared Room statement that sets profile_image for a given uId and profile id. Because AND binds
 * tighter than OR, the match is either (parameter 2 IS NULL and profile_id IS NULL) or profile_id
 * equals parameter 3. Binding a null id to both parameters 2 and 3 therefore selects rows whose
 * profile_id is NULL.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class UserProfileImageUpdate extends SharedSQLiteStatement {
    public UserProfileImageUpdate(PSDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "UPDATE UserProfileModel SET profile_image = ? WHERE (? IS NULL AND profile_id IS NULL OR profile_id = ?) AND uId = ?";
    }
}
