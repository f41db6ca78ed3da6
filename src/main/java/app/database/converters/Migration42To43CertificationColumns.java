/*
 * Room migration from schema 42 to 43. It adds nullable certification and certification_country
 * text columns to both VodModel and SeriesModel.
 */
package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration42To43CertificationColumns extends Migration {
    public Migration42To43CertificationColumns() {
        super(42, 43);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // SQLite's ALTER TABLE adds only one column per statement, so each table needs two
        // statements. Existing rows read NULL in both columns.
        database.execSQL("ALTER TABLE VodModel ADD COLUMN certification TEXT");
        database.execSQL("ALTER TABLE VodModel ADD COLUMN certification_country TEXT");
        database.execSQL("ALTER TABLE SeriesModel ADD COLUMN certification TEXT");
        database.execSQL("ALTER TABLE SeriesModel ADD COLUMN certification_country TEXT");
    }
}
