/*
 * Schema step 45 to 46: adds three UserProfileModel columns, a required is_kids_profile integer
 * and the nullable text columns selected_certificate and age_rating.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration45To46 extends Migration {
    public Migration45To46() {
        super(45, 46);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // DEFAULT 0 gives every existing profile is_kids_profile 0.
        database.execSQL("ALTER TABLE UserProfileModel ADD COLUMN is_kids_profile INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE UserProfileModel ADD COLUMN selected_certificate TEXT");
        database.execSQL("ALTER TABLE UserProfileModel ADD COLUMN age_rating TEXT");
    }
}
