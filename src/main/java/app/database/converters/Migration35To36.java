/*
 * Schema step 35 to 36: gives CloudMediaFavouriteModel and CategoryContentModel a required
 * profileUId integer, 0 on existing rows.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration35To36 extends Migration {
    public Migration35To36() {
        super(35, 36);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        database.execSQL("ALTER TABLE CloudMediaFavouriteModel ADD COLUMN profileUId INTEGER NOT NULL DEFAULT 0");
        // Migration40To41 copies profileUId when it rebuilds CategoryContentModel, so that step
        // relies on this column.
        database.execSQL("ALTER TABLE CategoryContentModel ADD COLUMN profileUId INTEGER NOT NULL DEFAULT 0");
    }
}
