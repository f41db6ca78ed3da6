/*
 * Schema step 30 to 31: creates CategoryContentModel with a generated uid key, if the table is
 * absent.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration30To31 extends Migration {
    public Migration30To31() {
        super(30, 31);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "database");
        // category_id, content_id and content_type are NOT NULL at this version; Migration40To41
        // later rebuilds the table so category_id may be NULL, while episode and season stay
        // nullable integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS CategoryContentModel(\n    uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    connectionId INTEGER NOT NULL,\n    _id TEXT,\n    category_id TEXT NOT NULL,\n    content_id TEXT NOT NULL,\n    content_type TEXT NOT NULL,\n    content_url TEXT,\n    episode INTEGER,\n    season INTEGER,\n    profile_id TEXT,\n    imdb TEXT,\n    tmdb TEXT\n)");
    }
}
