/*
 * Room migration from schema 14 to 15. It creates the RecordingScheduleModel table, which holds a
 * show, a channel, start and end times, a status and paths, keyed by an auto-incrementing uid.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration14To15RecordingScheduleTable extends Migration {
    public Migration14To15RecordingScheduleTable() {
        super(14, 15);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // IF NOT EXISTS makes this a no-op when the table is already there, and the table's
        // current columns are left as they are. The connection and time columns default to 0.
        database.execSQL("CREATE TABLE IF NOT EXISTS RecordingScheduleModel (uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, connection_id INTEGER NOT NULL DEFAULT 0, showName TEXT, channelName TEXT, startTime INTEGER NOT NULL DEFAULT 0, endTime INTEGER NOT NULL DEFAULT 0, status TEXT, url TEXT, pkgname TEXT, recordpath TEXT, servicenumber TEXT);");
    }
}
