/*
 * Schema step 25 to 26: adds a required dnsId integer to both ConnectionInfoModel and
 * XstreamUserInfoModel.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration25To26 extends Migration {
    public Migration25To26() {
        super(25, 26);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "database");
        // Existing rows in both tables read -1 until written; running the step again would fail
        // because the column already exists.
        db.execSQL("ALTER TABLE ConnectionInfoModel ADD COLUMN 'dnsId' INTEGER NOT NULL DEFAULT -1");
        db.execSQL("ALTER TABLE XstreamUserInfoModel ADD COLUMN 'dnsId' INTEGER NOT NULL DEFAULT -1");
    }
}
