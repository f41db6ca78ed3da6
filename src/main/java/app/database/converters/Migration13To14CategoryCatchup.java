/*
 * Room migration from schema 13 to 14. It adds an integer isCatchupCategory flag to CategoryModel.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration13To14CategoryCatchup extends Migration {
    public Migration13To14CategoryCatchup() {
        super(13, 14);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // Existing rows get 0, because a NOT NULL column added with ALTER TABLE needs the default.
        database.execSQL("ALTER TABLE CategoryModel ADD COLUMN 'isCatchupCategory' INTEGER NOT NULL DEFAULT 0");
    }
}
