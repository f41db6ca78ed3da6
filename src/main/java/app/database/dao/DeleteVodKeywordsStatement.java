/*
 * Reusable SQL statement that removes every VodKeywordFts row whose connectionId equals the single
 * parameter bound at index 1.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteVodKeywordsStatement extends SharedSQLiteStatement {
    public DeleteVodKeywordsStatement(final PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM VodKeywordFts WHERE connectionId = ?";
    }
}
