/*
 * Room migration from schema 19 to 20. It creates CloudMediaFavouriteModel, keyed by a text _id,
 * with content, profile, season, episode and external id fields.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration19To20CloudMediaFavouriteTable extends Migration {
    public Migration19To20CloudMediaFavouriteTable() {
        super(19, 20);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // Only _id is non-null, and an insert without a unique _id is rejected. Season and episode
        // are stored as text in this table.
        database.execSQL("\n            CREATE TABLE IF NOT EXISTS CloudMediaFavouriteModel (\n                _id TEXT PRIMARY KEY NOT NULL,\n                content_id TEXT,\n                content_type TEXT,\n                content_url TEXT,\n                episode TEXT,\n                favorite_id TEXT,\n                imdb TEXT,\n                profile_id TEXT,\n                season TEXT,\n                tmdb TEXT\n            );\n        ");
    }
}
