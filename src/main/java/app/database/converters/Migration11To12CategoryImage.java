/*
 * Room migration from schema 11 to 12. It adds a nullable categoryImage text column to
 * CategoryModel.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration11To12CategoryImage extends Migration {
    public Migration11To12CategoryImage() {
        super(11, 12);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // Existing categories read NULL here until a value is written.
        database.execSQL("ALTER TABLE CategoryModel ADD COLUMN 'categoryImage' TEXT");
    }
}
