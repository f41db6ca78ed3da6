/*
 * Room migration from schema 6 to 7. It adds an integer hidden flag to LiveChannelModel, VodModel
 * and SeriesModel.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration6To7HiddenFlags extends Migration {
    public Migration6To7HiddenFlags() {
        super(6, 7);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // Each table gets its own statement. Because the column is NOT NULL, existing channels,
        // VOD entries and series all start with hidden set to 0.
        database.execSQL("ALTER TABLE LiveChannelModel ADD COLUMN 'hidden' INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE VodModel ADD COLUMN 'hidden' INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE SeriesModel ADD COLUMN 'hidden' INTEGER NOT NULL DEFAULT 0");
    }
}
