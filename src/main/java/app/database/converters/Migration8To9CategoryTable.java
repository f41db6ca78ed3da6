/*
 * Room migration from schema 8 to 9. It creates CategoryModel, keyed by an auto-incrementing uid,
 * with index, id, name, stream type and country fields.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration8To9CategoryTable extends Migration {
    public Migration8To9CategoryTable() {
        super(8, 9);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // connectionId, categoryIndex and streamType are NOT NULL with no defaults, so inserts
        // must set all three.
        database.execSQL("CREATE TABLE IF NOT EXISTS `CategoryModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `categoryIndex` INTEGER NOT NULL, `categoryId` TEXT, `categoryName` TEXT, `streamType` TEXT NOT NULL, `countryName` TEXT, `countryCode` TEXT)");
    }
}
