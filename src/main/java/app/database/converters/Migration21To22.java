/*
 * Schema step 21 to 22: creates the ParentalHiddenControlModel table, skipped if a table of that
 * name already exists.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration21To22 extends Migration {
    public Migration21To22() {
        super(21, 22);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "database");
        // Only _id is required, as the text primary key; hide and lock are nullable integers, so a
        // row may leave either unset, and every other column is nullable text.
        db.execSQL("\n            CREATE TABLE IF NOT EXISTS ParentalHiddenControlModel(\n                _id TEXT PRIMARY KEY NOT NULL,\n                category_id TEXT,\n                category_title TEXT,\n                content_id TEXT,\n                content_type TEXT,\n                content_url TEXT,\n                control_id TEXT,\n                hide INTEGER,\n                lock INTEGER,\n                profile_id TEXT\n            );\n        ");
    }
}
