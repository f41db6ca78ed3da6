/*
 * Room migration from schema 48 to 49. It creates DownloadingFailureLogModel to record download
 * errors and messages per connection, and adds a unique index over connection and stream type.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration48To49DownloadingFailureLog extends Migration {
    public Migration48To49DownloadingFailureLog() {
        super(48, 49);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        database.execSQL("CREATE TABLE IF NOT EXISTS `DownloadingFailureLogModel` (\n    `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `connectionId` INTEGER NOT NULL,\n    `streamType` TEXT,\n    `url` TEXT,\n    `errorMessage` TEXT,\n    `userMessage` TEXT,\n    `timestamp` INTEGER NOT NULL,\n    `extraData` TEXT\n)");
        // This statement must run after the table is created. The index allows one row per
        // connectionId and streamType pair. SQLite treats NULL streamType values as distinct, so
        // several NULL rows can exist for one connection.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS \n`index_DownloadingFailureLogModel_connectionId_streamType`\nON `DownloadingFailureLogModel` (`connectionId`, `streamType`)");
    }
}
