/*
 * Reusable Room update that sets parental_pin; binding the profile id twice lets a null id match
 * rows whose profile_id is NULL.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class ParentalPinUpdateStatement extends androidx.room.SharedSQLiteStatement {
    public ParentalPinUpdateStatement(PSDatabase pSDatabase) {
        super(pSDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE UserProfileModel SET parental_pin = ? WHERE (? IS NULL AND profile_id IS NULL OR profile_id = ?) AND uId = ?";
    }
}
