/*
 * Supplies the SQL for a reusable Room statement that deletes CustomCategoryModel rows.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class CustomCategoryDeleteStatement extends SharedSQLiteStatement {
    public CustomCategoryDeleteStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // With a non-null first parameter, this deletes where category_id equals the second; with
        // a null third parameter, it deletes where uid equals the fourth.
        return "DELETE FROM CustomCategoryModel WHERE ((? IS NOT NULL AND category_id = ?) OR (? IS NULL AND uid = ?))";
    }
}
