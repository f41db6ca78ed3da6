/*
 * Schema step 18 to 19: adds an activate_profile integer column to MediaMUserProfileModel.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration18To19 extends Migration {
    public Migration18To19() {
        super(18, 19);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "database");
        // SQLite refuses to add a NOT NULL column without a non-null default, so DEFAULT 0 also
        // fills every existing row.
        db.execSQL("ALTER TABLE MediaMUserProfileModel ADD COLUMN 'activate_profile' INTEGER NOT NULL DEFAULT 0");
    }
}
