/*
 * Holds a reusable Room DELETE for one category's CategoryContentModel rows. When the profile
 * parameter is non-null it matches profile_id; otherwise it matches profileUId.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class CategoryContentDeleteQuery extends SharedSQLiteStatement {
    public CategoryContentDeleteQuery(PSDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM CategoryContentModel WHERE _id IS NOT NULL AND category_id = ? AND ((? IS NOT NULL AND profile_id = ?) OR (? IS NULL AND profileUId = ?))";
    }
}
