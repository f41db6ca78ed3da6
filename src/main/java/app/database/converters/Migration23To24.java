package app.database.converters;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Version 24 changes no table that the schema of version 52 shows as added later; the step only
 * carries the version forward so that the chain from 1 to 52 has no gap.
 */
public final class Migration23To24 extends Migration {
    public Migration23To24() {
        super(23, 24);
    }

    /**
     * Left empty. Room still needs a 23-to-24 step, or databases at version 23 have no path to 52.
     */
    @Override
    public final void migrate(SupportSQLiteDatabase database) {
    }
}
