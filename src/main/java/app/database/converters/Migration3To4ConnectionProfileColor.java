/*
 * Room migration from schema 3 to 4. It adds a nullable profileColor text column to
 * ConnectionInfoModel.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration3To4ConnectionProfileColor extends Migration {
    public Migration3To4ConnectionProfileColor() {
        super(3, 4);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // Existing connections get NULL profileColor.
        database.execSQL("ALTER TABLE ConnectionInfoModel ADD COLUMN 'profileColor' TEXT");
    }
}
