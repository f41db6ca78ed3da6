/*
 * Room migration from schema 46 to 47. It adds backdrop, plot, cast and duration text columns and
 * an integer duration_sec column to VodModel.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration46To47VodDetails extends Migration {
    public Migration46To47VodDetails() {
        super(46, 47);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // Only duration_sec is NOT NULL, so only it needs the DEFAULT 0 that existing rows
        // receive. The other four columns arrive as NULL.
        database.execSQL("ALTER TABLE VodModel ADD COLUMN backdrop TEXT");
        database.execSQL("ALTER TABLE VodModel ADD COLUMN plot TEXT");
        database.execSQL("ALTER TABLE VodModel ADD COLUMN cast TEXT");
        database.execSQL("ALTER TABLE VodModel ADD COLUMN duration TEXT");
        database.execSQL("ALTER TABLE VodModel ADD COLUMN duration_sec INTEGER NOT NULL DEFAULT 0");
    }
}
