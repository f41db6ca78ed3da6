/*
 * Provides Room with a compiled, reusable update that sets the hidden flag on one category,
 * selected by connection id, category id and stream type.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class UpdateCategoryHiddenStatement extends SharedSQLiteStatement {

    public UpdateCategoryHiddenStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE CategoryModel SET hidden = ? WHERE connectionId = ? AND categoryId = ? AND streamType = ?";
    }
}
