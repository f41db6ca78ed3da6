/*
 * Binds a flag and a key into a shared prepared update, executes it once inside a transaction and
 * returns Unit.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Sets a boolean flag for one key through the shared favouriteByConnectionStatement.
 */
public final class KeyedFlagUpdateCallable implements Callable {
    public final LiveChannelDaoImpl dao;
    public final boolean flag;
    public final long key;

    public KeyedFlagUpdateCallable(LiveChannelDaoImpl dao, boolean flag, long key) {
        this.dao = dao;
        this.flag = flag;
        this.key = key;
    }

    @Override
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        // acquire hands out the DAO's shared compiled statement, so the release in finally is
        // required on every path.
        SupportSQLiteStatement statement = this.dao.favouriteByConnectionStatement.acquire();
        // true binds 1 and false binds 0 into parameter 1; the key goes into parameter 2.
        statement.bindLong(1, this.flag ? 1L : 0L);
        statement.bindLong(2, this.key);
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return unit;
        } finally {
            // The transaction ends before the statement is released, so it returns to the pool
            // only after the update is committed or rolled back.
            this.dao.database.endTransaction();
            this.dao.favouriteByConnectionStatement.release(statement);
        }
    }
}
