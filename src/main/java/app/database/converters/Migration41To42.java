/*
 * Schema step 41 to 42: creates two FTS4 full-text tables, VodKeywordFts keyed by stream_id and
 * SeriesKeywordFts by series_id, each also holding connectionId, keywordId and keywordName.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration41To42 extends Migration {
    public Migration41To42() {
        super(41, 42);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // Columns are listed without types or constraints, as an FTS4 table takes only column
        // names.
        database.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS VodKeywordFts\nUSING fts4(\n    connectionId,\n    stream_id,\n    keywordId,\n    keywordName\n)");
        database.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS SeriesKeywordFts\nUSING fts4(\n    connectionId,\n    series_id,\n    keywordId,\n    keywordName\n)");
    }
}
