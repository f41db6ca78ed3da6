/*
 * Room migration from schema 20 to 21. It adds a nullable deviceId text column to
 * MediaMUserProfileModel.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration20To21MediaProfileDeviceId extends Migration {
    public Migration20To21MediaProfileDeviceId() {
        super(20, 21);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // Existing profiles get NULL deviceId.
        database.execSQL("ALTER TABLE MediaMUserProfileModel ADD COLUMN 'deviceId' TEXT");
    }
}
