/*
 * Schema step 33 to 34: adds a required profileUId integer to ContentHistoryModel, set to 0 on
 * every existing row.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration33To34 extends Migration {
    public Migration33To34() {
        super(33, 34);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "database");
        db.execSQL("ALTER TABLE ContentHistoryModel ADD COLUMN profileUId INTEGER NOT NULL DEFAULT 0");
    }
}
