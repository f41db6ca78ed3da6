/*
 * Room migration from schema 9 to 10. It adds integer parental_control and hidden flags to
 * CategoryModel.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration9To10CategoryParentalHidden extends Migration {
    public Migration9To10CategoryParentalHidden() {
        super(9, 10);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // Both columns are NOT NULL, so SQLite requires the DEFAULT 0 that existing categories
        // receive.
        database.execSQL("ALTER TABLE CategoryModel ADD COLUMN 'parental_control' INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE CategoryModel ADD COLUMN 'hidden' INTEGER NOT NULL DEFAULT 0");
    }
}
