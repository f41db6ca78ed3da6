/*
 * Schema step 51 to 52: adds six nullable text columns to ConnectionInfoModel, liveDns, epgDns,
 * movieDns, seriesDns, catchupDns and sportGuideDns.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration51To52 extends Migration {
    public Migration51To52() {
        super(51, 52);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // Each column is added by its own statement, as SQLite ADD COLUMN takes one column at a
        // time; the DEFAULT fills rows already present, and none is NOT NULL, so NULL can still be
        // stored later.
        database.execSQL("ALTER TABLE ConnectionInfoModel ADD COLUMN 'liveDns' TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE ConnectionInfoModel ADD COLUMN 'epgDns' TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE ConnectionInfoModel ADD COLUMN 'movieDns' TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE ConnectionInfoModel ADD COLUMN 'seriesDns' TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE ConnectionInfoModel ADD COLUMN 'catchupDns' TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE ConnectionInfoModel ADD COLUMN 'sportGuideDns' TEXT DEFAULT ''");
    }
}
