/*
 * Room migration from schema 1 to 2. It adds integer columns for the creation date and the last
 * login date to ConnectionInfoModel.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration1To2ConnectionDates extends Migration {
    public Migration1To2ConnectionDates() {
        super(1, 2);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // Both columns are NOT NULL, so SQLite needs the DEFAULT 0 that existing connections
        // receive.
        database.execSQL("ALTER TABLE ConnectionInfoModel ADD COLUMN 'createdDate' INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE ConnectionInfoModel ADD COLUMN 'lastLoginDate' INTEGER NOT NULL DEFAULT 0");
    }
}
