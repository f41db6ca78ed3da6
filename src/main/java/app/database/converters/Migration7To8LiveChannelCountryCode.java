/*
 * Room migration from schema 7 to 8. It adds a nullable countryCode text column to
 * LiveChannelModel.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration7To8LiveChannelCountryCode extends Migration {
    public Migration7To8LiveChannelCountryCode() {
        super(7, 8);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // Existing channels get NULL countryCode.
        database.execSQL("ALTER TABLE LiveChannelModel ADD COLUMN 'countryCode' TEXT");
    }
}
