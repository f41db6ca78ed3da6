/*
 * Room migration from schema 34 to 35. It adds an integer profileUId column to
 * CustomCategoryModel.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration34To35CustomCategoryProfile extends Migration {
    public Migration34To35CustomCategoryProfile() {
        super(34, 35);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // Existing custom categories get profileUId 0, because the NOT NULL column needs a
        // default.
        database.execSQL("ALTER TABLE CustomCategoryModel ADD COLUMN profileUId INTEGER NOT NULL DEFAULT 0");
    }
}
