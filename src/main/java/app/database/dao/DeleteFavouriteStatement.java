/*
 * Shared delete of one CloudMediaFavouriteModel row, selected by favorite_id and a profile key.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteFavouriteStatement extends SharedSQLiteStatement {
    public DeleteFavouriteStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Placeholders two and four choose the branch: a non-null value matches profile_id, a null
        // one matches profileUId.
        return "DELETE FROM CloudMediaFavouriteModel WHERE favorite_id = ? AND ((? IS NOT NULL AND profile_id = ?) OR (? IS NULL AND profileUId = ?))";
    }
}
