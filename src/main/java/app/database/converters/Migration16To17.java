/*
 * Room migration from schema version 16 to 17 that adds the CloudPurpleUserModel table; Room runs
 * migrate once when it opens a version-16 database that must become version 17. The table is
 * created only if absent, so an existing table of that name is left as it is.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration16To17 extends Migration {
    public Migration16To17() {
        super(16, 17);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase db) {
        // Fails at once on a null database, reporting the parameter name "database".
        Intrinsics.checkNotNullParameter(db, "database");
        // user_id is the required text primary key; is_unlimited_credit, is_verified and
        // is_multi_dns carry CHECK constraints, so inserting anything but 0 or 1 fails, and
        // credits, unlimited_credits, user_type and status must be non-null integers.
        db.execSQL("\n            CREATE TABLE IF NOT EXISTS CloudPurpleUserModel(\n                token TEXT,\n                user_id TEXT PRIMARY KEY NOT NULL,\n                customer_id TEXT,\n                user_type INTEGER NOT NULL,\n                first_name TEXT,\n                last_name TEXT,\n                email TEXT,\n                profile_picture TEXT,\n                phone_no TEXT,\n                credits INTEGER NOT NULL,\n                unlimited_credits INTEGER NOT NULL,\n                is_unlimited_credit INTEGER NOT NULL CHECK (is_unlimited_credit IN (0, 1)),\n                credit_expire_date TEXT,\n                trial_expire TEXT,\n                last_login TEXT,\n                status INTEGER NOT NULL,\n                is_verified INTEGER NOT NULL CHECK (is_verified IN (0, 1)),\n                is_multi_dns INTEGER NOT NULL CHECK (is_multi_dns IN (0, 1)),\n                added_by TEXT,\n                created_at TEXT,\n                updated_at TEXT,\n                deleted_at TEXT\n            );\n        ");
    }
}
