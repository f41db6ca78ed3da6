/*
 * Room migration from schema 12 to 13. It adds an integer countryIndex column to CategoryModel.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration12To13CategoryCountryIndex extends Migration {
    public Migration12To13CategoryCountryIndex() {
        super(12, 13);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // SQLite needs a non-null default when it adds a NOT NULL column, so every existing row
        // gets 0.
        database.execSQL("ALTER TABLE CategoryModel ADD COLUMN 'countryIndex' INTEGER NOT NULL DEFAULT 0");
    }
}
