/*
 * Room migration from schema 37 to 38. It creates QueuedRequestEntity, which holds request url,
 * method, user agent, body, form data and retry counters, keyed by a text id that the caller
 * supplies.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration37To38QueuedRequestTable extends Migration {
    public Migration37To38QueuedRequestTable() {
        super(37, 38);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // timestamp defaults to seconds times 1000. retryCount, maxRetries and requiresAuth have
        // no default and must be set on insert.
        database.execSQL("CREATE TABLE IF NOT EXISTS `QueuedRequestEntity` (\n`id` TEXT NOT NULL PRIMARY KEY,\n`url` TEXT,\n`method` TEXT,\n`userAgent` TEXT,\n`body` TEXT,\n`formData` TEXT,\n`timestamp` INTEGER NOT NULL DEFAULT (strftime('%s', 'now') * 1000),\n`retryCount` INTEGER NOT NULL,\n`maxRetries` INTEGER NOT NULL,\n`requiresAuth` INTEGER NOT NULL,\n`requestType` TEXT,\n`profileId` TEXT,\n`profileUId` INTEGER NOT NULL DEFAULT 0\n)");
    }
}
