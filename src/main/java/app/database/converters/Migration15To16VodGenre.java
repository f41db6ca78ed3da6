/*
 * Room migration from schema 15 to 16. It adds a nullable genre text column to VodModel.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration15To16VodGenre extends Migration {
    public Migration15To16VodGenre() {
        super(15, 16);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // Existing VOD rows get NULL genre.
        database.execSQL("ALTER TABLE VodModel ADD COLUMN 'genre' TEXT");
    }
}
