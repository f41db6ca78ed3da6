/*
 * Room migration from schema 24 to 25. It creates SubtitleModel, which stores subtitle ids,
 * language, file name and downloaded path per content item.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration24To25SubtitleTable extends Migration {
    public Migration24To25SubtitleTable() {
        super(24, 25);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // connectionId is nullable and defaults to 0. The statement has no trailing semicolon,
        // which a single execSQL call does not need.
        database.execSQL("\n            CREATE TABLE IF NOT EXISTS SubtitleModel (\n                uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                connectionId INTEGER DEFAULT 0,\n                contentId TEXT,\n                imdbId TEXT,\n                subtitleId TEXT,\n                languageName TEXT,\n                subFileName TEXT,\n                downloadedPath TEXT\n            )\n            ");
    }
}
