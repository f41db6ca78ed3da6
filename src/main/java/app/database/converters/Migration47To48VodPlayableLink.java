/*
 * Room migration from schema 47 to 48. It adds a nullable playable_link text column to VodModel.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration47To48VodPlayableLink extends Migration {
    public Migration47To48VodPlayableLink() {
        super(47, 48);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // Existing VOD rows get NULL playable_link.
        database.execSQL("ALTER TABLE VodModel ADD COLUMN playable_link TEXT");
    }
}
