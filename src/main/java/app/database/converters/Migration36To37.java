package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Gives the remaining per-connection tables their profile owner (profileId, profileUId), as
 * 35 to 36 did for the favourites and category contents; existing rows belong to profile 0.
 */
public final class Migration36To37 extends Migration {
    public Migration36To37() {
        super(36, 37);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // ADD COLUMN on a column that already exists is an error, so this step must run exactly
        // once per database.
        for (String table : new String[]{"LiveChannelModel", "VodModel", "SeriesModel", "CategoryModel",
                "LiveChannelModelForSc", "RecordingScheduleModel"}) {
            database.execSQL("ALTER TABLE " + table + " ADD COLUMN profileId TEXT");
            // SQLite needs a default to add a NOT NULL column. The default of 0 puts existing rows
            // in profile 0, while profileId stays null.
            database.execSQL("ALTER TABLE " + table + " ADD COLUMN profileUId INTEGER NOT NULL DEFAULT 0");
        }
    }
}
