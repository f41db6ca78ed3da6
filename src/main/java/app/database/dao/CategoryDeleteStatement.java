/*
 * Supplies Room with a reusable delete statement that removes every CategoryModel row matching
 * both a bound connectionId and a bound streamType.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class CategoryDeleteStatement extends SharedSQLiteStatement {
    public CategoryDeleteStatement(PSDatabase pSDatabase) {
        super(pSDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE From CategoryModel WHERE connectionId = ? AND streamType = ?";
    }
}
