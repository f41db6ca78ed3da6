/*
 * Supplies a shared SQL update whose four parameters bind, in order, the isCatchupCategory value,
 * connectionId, categoryId and streamType of the CategoryModel rows to change.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class CatchupCategoryUpdateStatement extends SharedSQLiteStatement {
    public CatchupCategoryUpdateStatement(PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE CategoryModel SET isCatchupCategory = ? WHERE connectionId = ? AND categoryId = ? AND streamType = ?";
    }
}
