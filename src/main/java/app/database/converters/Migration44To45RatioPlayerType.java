/*
 * Room migration from schema 44 to 45. It adds a nullable playerType text column to
 * RatioInfoModel.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration44To45RatioPlayerType extends Migration {
    public Migration44To45RatioPlayerType() {
        super(44, 45);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // Existing rows get NULL playerType.
        database.execSQL("ALTER TABLE RatioInfoModel ADD COLUMN playerType TEXT");
    }
}
