/*
 * Room migration from schema 29 to 30. It creates CustomCategoryModel, which stores category ids,
 * names, content type and position per connection and profile.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration29To30CustomCategoryTable extends Migration {
    public Migration29To30CustomCategoryTable() {
        super(29, 30);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // connectionId is NOT NULL with no default, so inserts must supply it. position is a
        // nullable integer.
        database.execSQL("CREATE TABLE IF NOT EXISTS CustomCategoryModel(\n      uid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n       connectionId INTEGER NOT NULL,\n       _id Text,\n       category_id Text,\n       category_name Text,\n       content_type Text,\n       position INTEGER,\n       profile_id Text\n)");
    }
}
