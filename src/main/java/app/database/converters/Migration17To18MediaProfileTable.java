/*
 * Room migration from schema 17 to 18. It creates MediaMUserProfileModel, a profile table keyed by
 * a text _id that the caller supplies.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration17To18MediaProfileTable extends Migration {
    public Migration17To18MediaProfileTable() {
        super(17, 18);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // _id is TEXT PRIMARY KEY NOT NULL and nothing generates it, so every insert must provide
        // a unique id. The six favorite and history columns are integer flags that default to 0.
        // SQLite ignores the newlines and indentation around the statement.
        database.execSQL("\n            CREATE TABLE IF NOT EXISTS MediaMUserProfileModel (\n                _id TEXT PRIMARY KEY NOT NULL,\n                last_used TEXT,\n                parental_pin TEXT,\n                pin TEXT,\n                playlist_id TEXT,\n                profile_id TEXT,\n                profile_image TEXT,\n                profile_name TEXT,\n                user_id TEXT,\n                favorite_live_tv INTEGER NOT NULL DEFAULT 0,\n                favorite_movie INTEGER NOT NULL DEFAULT 0,\n                favorite_show INTEGER NOT NULL DEFAULT 0,\n                history_live_tv INTEGER NOT NULL DEFAULT 0,\n                history_movie INTEGER NOT NULL DEFAULT 0,\n                history_show INTEGER NOT NULL DEFAULT 0\n            );\n        ");
    }
}
