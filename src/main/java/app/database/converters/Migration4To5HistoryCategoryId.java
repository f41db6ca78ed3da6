/*
 * Room migration from schema 4 to 5. It adds a nullable category_id text column to HistoryModel.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration4To5HistoryCategoryId extends Migration {
    public Migration4To5HistoryCategoryId() {
        super(4, 5);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // Existing history rows get NULL category_id.
        database.execSQL("ALTER TABLE HistoryModel ADD COLUMN 'category_id' TEXT");
    }
}
