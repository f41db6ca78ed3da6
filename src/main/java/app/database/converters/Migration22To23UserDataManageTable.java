/*
 * Room migration from schema 22 to 23. It creates UserDataManageModel, which holds per-content
 * favourite, hide, lock and archive flags along with profile, playlist, category and connection
 * references.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration22To23UserDataManageTable extends Migration {
    public Migration22To23UserDataManageTable() {
        super(22, 23);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // favourite, hide, lock and archive are NOT NULL with no default, so every insert must set
        // them. connectionId is nullable but becomes 0 when omitted. Episode and season are
        // integers here.
        database.execSQL("\n            CREATE TABLE IF NOT EXISTS UserDataManageModel(\n                uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                contentId TEXT,\n                contentType TEXT,\n                contentUrl TEXT,\n                episode INTEGER,\n                favouriteId TEXT,\n                imdbId TEXT,\n                season INTEGER,\n                tmdbId TEXT,\n                favourite INTEGER NOT NULL,\n                categoryId TEXT,\n                categoryTitle TEXT,\n                controlId TEXT,\n                hide INTEGER NOT NULL,\n                lock INTEGER NOT NULL,\n                archive INTEGER NOT NULL,\n                profileId TEXT,\n                playlistId TEXT,\n                connectionId INTEGER DEFAULT 0\n            );\n            ");
    }
}
