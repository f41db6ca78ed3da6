/*
 * Runs the SeriesDao's shared update statement, binding a boolean flag as 1 or 0, an id and a
 * nullable name to placeholders 1 to 3, and returns Unit.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateFlagCallable implements Callable {

    public final String name;

    public final boolean flag;
    public final long id;

    public final SeriesDao owner;

    public UpdateFlagCallable(SeriesDao seriesDao, boolean flag, long id, String name) {
        owner = seriesDao;
        this.flag = flag;
        this.id = id;
        this.name = name;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = owner.seriesQueryAdapter.acquire();
        statement.bindLong(1, flag ? 1L : 0L);
        statement.bindLong(2, id);
        if (name == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, name);
        }
        // Binding happens before the transaction starts. endTransaction in finally rolls the
        // change back unless setTransactionSuccessful was reached, and the statement is then
        // handed back to the adapter for reuse.
        owner.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            owner.database.setTransactionSuccessful();
            Unit unit = Unit.INSTANCE;
            return unit;
        } finally {
            owner.database.endTransaction();
            owner.seriesQueryAdapter.release(statement);
        }
    }
}
