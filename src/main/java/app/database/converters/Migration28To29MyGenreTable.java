/*
 * Room migration from schema 28 to 29. It creates MyGenreModel, which links genre names to content
 * per connection and profile.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration28To29MyGenreTable extends Migration {
    public Migration28To29MyGenreTable() {
        super(28, 29);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // SQLite type names are case-insensitive, so Text and TEXT declare the same text affinity.
        database.execSQL("CREATE TABLE IF NOT EXISTS MyGenreModel(uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, connectionId INTEGER NOT NULL DEFAULT 0, profileId Text, genreName Text, contentId Text, streamType TEXT)");
    }
}
