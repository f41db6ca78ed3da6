/*
 * Supplies Room's shared UPDATE that sets parental_control on every VodModel row of one
 * connectionId and category_id, bound as parameters 1 to 3.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class UpdateVodParentalControl extends SharedSQLiteStatement{
    public UpdateVodParentalControl(PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE VodModel SET parental_control = ? WHERE connectionId = ? AND category_id = ?";
    }
}
