/*
 * Reusable Room statement that deletes every row of CloudMediaFavouriteModel. It takes no
 * parameters, so callers bind nothing before executing it.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class ClearCloudFavouritesStatement extends SharedSQLiteStatement {
    public ClearCloudFavouritesStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM CloudMediaFavouriteModel";
    }
}
