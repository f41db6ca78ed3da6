/*
 * Room migration from schema 10 to 11. It adds two nullable text columns to CategoryModel, one for
 * a country name and one for a country code, each keyed by category id.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration10To11CategoryCountryNames extends Migration {
    public Migration10To11CategoryCountryNames() {
        super(10, 11);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // Existing category rows read NULL in both new columns.
        database.execSQL("ALTER TABLE CategoryModel ADD COLUMN 'countryNameByCatId' TEXT");
        database.execSQL("ALTER TABLE CategoryModel ADD COLUMN 'countryCodeByCatId' TEXT");
    }
}
