/*
 * Room migration from schema 32 to 33. It creates ContentHistoryModel, which records progress,
 * skip time, season, episode and last-watch time per content item and profile.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration32To33ContentHistoryTable extends Migration {
    public Migration32To33ContentHistoryTable() {
        super(32, 33);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // lastWatchTime defaults to the current Unix time in seconds times 1000. It reads as
        // milliseconds, but its last three digits are always zero. progress defaults to 0 yet
        // stays nullable.
        database.execSQL("CREATE TABLE IF NOT EXISTS `ContentHistoryModel` (\n    `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `connectionId` INTEGER NOT NULL DEFAULT 0,\n    `profileId` TEXT,\n    `playlistId` TEXT,\n    `contentId` TEXT,\n    `contentType` TEXT,\n    `contentUrl` TEXT,\n    `skipTime` TEXT,\n    `progress` INTEGER DEFAULT 0,\n    `timeStampAt` TEXT,\n    `historyId` TEXT,\n    `season` TEXT,\n    `episode` TEXT,\n    `contentImageUrl` TEXT,\n    `lastWatchTime` INTEGER DEFAULT (strftime('%s', 'now') * 1000)\n)");
    }
}
