/*
 * Room migration from schema 38 to 39. It creates UserProfileModel, a profile table keyed by an
 * auto-incrementing integer uId, with pin, playlist, image, name, device and activation fields.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration38To39UserProfileTable extends Migration {
    public Migration38To39UserProfileTable() {
        super(38, 39);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // _id here is an ordinary nullable text column and not the key, so duplicate values are
        // allowed. activate_profile and the six favorite and history flags are NOT NULL and
        // default to 0, so inserts may leave them out.
        database.execSQL("\n            CREATE TABLE IF NOT EXISTS UserProfileModel (\n                `uId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                _id TEXT,\n                activate_profile INTEGER NOT NULL DEFAULT 0,\n                last_used TEXT,\n                parental_pin TEXT,\n                pin TEXT,\n                playlist_id TEXT,\n                profile_id TEXT,\n                profile_image TEXT,\n                profile_name TEXT,\n                user_id TEXT,\n                deviceId TEXT,\n                favorite_live_tv INTEGER NOT NULL DEFAULT 0,\n                favorite_movie INTEGER NOT NULL DEFAULT 0,\n                favorite_show INTEGER NOT NULL DEFAULT 0,\n                history_live_tv INTEGER NOT NULL DEFAULT 0,\n                history_movie INTEGER NOT NULL DEFAULT 0,\n                history_show INTEGER NOT NULL DEFAULT 0\n            );\n        ");
    }
}
