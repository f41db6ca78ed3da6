/*
 * Schema step 40 to 41: rebuilds CategoryContentModel so category_id becomes nullable and a
 * required categoryUId column appears. SQLite cannot change a column's NOT NULL constraint in
 * place, so the rows are copied to a temporary table, the old table is dropped, the new one is
 * created, the rows are copied back and the temporary table is dropped. The order matters: the
 * copy back reads the temporary table and writes the new one, so both must exist at that moment.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration40To41 extends Migration {
    public Migration40To41() {
        super(40, 41);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // Empty category_id values become NULL during the copy: a row holding '' ends up NULL,
        // while '12' stays '12'.
        database.execSQL("\n            CREATE TABLE IF NOT EXISTS CategoryContentModel_temp AS \n            SELECT \n                uid, connectionId, _id, \n                CASE WHEN category_id = '' THEN NULL ELSE category_id END as category_id,\n                content_id, content_type, content_url, episode, season, \n                profile_id, imdb, tmdb, profileUId\n            FROM CategoryContentModel\n        ");
        database.execSQL("DROP TABLE CategoryContentModel");
        // Same columns as before plus categoryUId, with category_id no longer NOT NULL.
        database.execSQL("\n            CREATE TABLE IF NOT EXISTS CategoryContentModel (\n                uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                connectionId INTEGER NOT NULL,\n                _id TEXT,\n                category_id TEXT,\n                content_id TEXT NOT NULL,\n                content_type TEXT NOT NULL,\n                content_url TEXT,\n                episode INTEGER,\n                season INTEGER,\n                profile_id TEXT,\n                imdb TEXT,\n                tmdb TEXT,\n                profileUId INTEGER NOT NULL DEFAULT 0,\n                categoryUId INTEGER NOT NULL DEFAULT 0\n            )\n        ");
        // uid is copied explicitly, so existing ids survive the rebuild; every row gets
        // categoryUId 0.
        database.execSQL("\n            INSERT INTO CategoryContentModel (\n                uid, connectionId, _id, category_id, content_id, content_type,\n                content_url, episode, season, profile_id, imdb, tmdb, profileUId,\n                categoryUId\n            )\n            SELECT \n                uid, connectionId, _id, category_id, content_id, content_type,\n                content_url, episode, season, profile_id, imdb, tmdb, profileUId,\n                0 as categoryUId\n            FROM CategoryContentModel_temp\n        ");
        database.execSQL("DROP TABLE CategoryContentModel_temp");
    }
}
