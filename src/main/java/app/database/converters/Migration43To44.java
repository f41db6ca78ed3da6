/*
 * Schema step 43 to 44: adds a nullable content_keyword text column to both VodModel and
 * SeriesModel; rows already present read NULL.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration43To44 extends Migration {
    public Migration43To44() {
        super(43, 44);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        database.execSQL("ALTER TABLE VodModel ADD COLUMN content_keyword TEXT");
        database.execSQL("ALTER TABLE SeriesModel ADD COLUMN content_keyword TEXT");
    }
}
