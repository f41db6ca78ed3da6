/*
 * Schema step 26 to 27: adds a nullable release_date text column to VodModel.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration26To27 extends Migration {
    public Migration26To27() {
        super(26, 27);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // The default fills only rows that exist now and rows inserted without the column; an
        // explicit NULL can still be stored.
        database.execSQL("ALTER TABLE VodModel ADD COLUMN release_date TEXT DEFAULT ''");
    }
}
