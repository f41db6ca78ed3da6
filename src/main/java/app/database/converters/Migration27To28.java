/*
 * Schema step 27 to 28: creates the RatioInfoModel table if it is not yet there.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration27To28 extends Migration {
    public Migration27To28() {
        super(27, 28);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "database");
        // AUTOINCREMENT keeps SQLite from reusing a uid after deletes; connectionId falls back to
        // 0 when omitted, and the other three columns are nullable text.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS RatioInfoModel(uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, connectionId INTEGER NOT NULL DEFAULT 0, streamType Text, streamId TEXT, ratio TEXT)");
    }
}
