/*
 * Supplies Room's shared DELETE of a content_id's CategoryContentModel rows, matching category_id
 * or profile_id when parameter 2 or 6 is non-null, and categoryUId or profileUId when parameter 4
 * or 8 is null.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteCategoryContent2 extends SharedSQLiteStatement{
    public DeleteCategoryContent2(PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM CategoryContentModel WHERE content_id = ? AND ((? IS NOT NULL AND category_id = ?) OR (? IS NULL AND categoryUId = ?)) AND ((? IS NOT NULL AND profile_id = ?) OR (? IS NULL AND profileUId = ?))";
    }
}
