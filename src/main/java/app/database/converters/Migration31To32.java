/*
 * Schema step 31 to 32: adds codec, quality and bitrate columns to VodModel and an is_adult flag
 * to SeriesModel.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration31To32 extends Migration {
    public Migration31To32() {
        super(31, 32);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "database");
        // The three text columns are nullable, so they need no default and existing rows read
        // NULL.
        db.execSQL("ALTER TABLE VodModel ADD COLUMN video_codec TEXT");
        db.execSQL("ALTER TABLE VodModel ADD COLUMN audio_codec TEXT");
        db.execSQL("ALTER TABLE VodModel ADD COLUMN quality TEXT");
        // bitrate and is_adult are NOT NULL, so each needs DEFAULT 0 for rows already present.
        db.execSQL("ALTER TABLE VodModel ADD COLUMN bitrate INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE SeriesModel ADD COLUMN is_adult INTEGER NOT NULL DEFAULT 0");
    }
}
