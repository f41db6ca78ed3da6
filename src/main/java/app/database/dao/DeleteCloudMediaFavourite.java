/*
 * Supplies Room's shared DELETE of a profile's CloudMediaFavouriteModel rows, matching profile_id
 * to parameter 2 if parameter 1 is non-null, or profileUId to parameter 4 if parameter 3 is null.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteCloudMediaFavourite extends SharedSQLiteStatement{
    public DeleteCloudMediaFavourite(PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM CloudMediaFavouriteModel WHERE ((? IS NOT NULL AND profile_id = ?) OR (? IS NULL AND profileUId = ?))";
    }
}
