/*
 * Supplies Room a reusable SQL update that resets the favourite flag to '0' on every VodModel row
 * currently marked '1'.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class ClearVodFavouritesStatement extends SharedSQLiteStatement {
    public ClearVodFavouritesStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE VodModel SET favourite='0' WHERE favourite ='1'";
    }
}
