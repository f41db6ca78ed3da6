/*
 * Room migration from schema 5 to 6. It rebuilds HistoryModel with a foreign key to
 * ConnectionInfoModel. Existing history rows are discarded, not copied across.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration5To6HistoryRebuild extends Migration {
    public Migration5To6HistoryRebuild() {
        super(5, 6);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // The drop has to come first, because otherwise CREATE IF NOT EXISTS would find the old
        // table and do nothing. DROP without IF EXISTS throws if the table is absent.
        database.execSQL("DROP TABLE HistoryModel");
        // When SQLite foreign-key enforcement is on, ON DELETE CASCADE deletes a connection's
        // history rows when its ConnectionInfoModel row is deleted.
        database.execSQL("CREATE TABLE IF NOT EXISTS `HistoryModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `stream_type` TEXT NOT NULL, `stream_id` TEXT, `series_id` TEXT, `play_name` TEXT, `first_watch_at` TEXT, `last_watch_at` TEXT, `total_length` TEXT, `current_length` TEXT, `playing_url` TEXT, `player_type` TEXT, `category_id` TEXT, FOREIGN KEY(`connectionId`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    }
}
