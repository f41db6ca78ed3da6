/*
 * Room migration from schema 39 to 40. It adds an integer categoryUId column to
 * CategoryContentModel.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration39To40CategoryContentUId extends Migration {
    public Migration39To40CategoryContentUId() {
        super(39, 40);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // Existing rows get categoryUId 0, because the NOT NULL column needs a default.
        database.execSQL("ALTER TABLE CategoryContentModel ADD COLUMN categoryUId INTEGER NOT NULL DEFAULT 0");
    }
}
