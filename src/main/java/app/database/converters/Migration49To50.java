/*
 * Schema step 49 to 50: deletes duplicate rows from EPGModelDescription and EPGModel, then adds
 * unique indexes over the same column sets so that duplicates cannot be inserted again.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration49To50 extends Migration {
    public Migration49To50() {
        super(49, 50);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // In each group of rows with equal key columns only the smallest uid survives: three
        // matching rows with uids 4, 9 and 12 leave just 4.
        database.execSQL("DELETE FROM EPGModelDescription\nWHERE uid NOT IN (\n    SELECT MIN(uid) FROM EPGModelDescription\n    GROUP BY connectionId, epg_channel_id, programme_date, start_time, end_time\n)");
        database.execSQL("DELETE FROM EPGModel\nWHERE uid NOT IN (\n    SELECT MIN(uid) FROM EPGModel\n    GROUP BY connectionId, epg_channel_id, start_time, end_time\n)");
        // The deletes must come first, since building a unique index over rows that already
        // collide fails.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_epgmodeldescription_unique\nON EPGModelDescription(connectionId, epg_channel_id, programme_date, start_time, end_time)");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_epgmodel_unique\nON EPGModel(connectionId, epg_channel_id, start_time, end_time)");
    }
}
