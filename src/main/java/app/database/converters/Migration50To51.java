/*
 * Schema step 50 to 51 repeats the version-50 cleanup: it deletes duplicate programme rows,
 * keeping the lowest uid per key, drops both unique indexes if they exist and recreates them over
 * the same columns on the deduplicated data.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration50To51 extends Migration {
    public Migration50To51() {
        super(50, 51);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // GROUP BY treats NULL keys as equal, so rows sharing NULLs in these columns also collapse
        // to the one with the lowest uid.
        database.execSQL(
                "DELETE FROM EPGModelDescription\nWHERE uid NOT IN (\n    SELECT MIN(uid)\n    FROM EPGModelDescription\n    GROUP BY connectionId, epg_channel_id, programme_date, start_time, end_time\n)");
        database.execSQL(
                "DELETE FROM EPGModel\nWHERE uid NOT IN (\n    SELECT MIN(uid)\n    FROM EPGModel\n    GROUP BY connectionId, epg_channel_id, start_time, end_time\n)");
        // IF EXISTS lets this run whether or not the version-50 indexes are present.
        database.execSQL("DROP INDEX IF EXISTS index_epgmodeldescription_unique");
        database.execSQL("DROP INDEX IF EXISTS index_epgmodel_unique");
        // Created after the deletes so the unique build finds no colliding rows.
        database.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS index_epgmodeldescription_unique\nON EPGModelDescription(connectionId, epg_channel_id, programme_date, start_time, end_time)");
        database.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS index_epgmodel_unique\nON EPGModel(connectionId, epg_channel_id, start_time, end_time)");
    }
}
