/*
 * Binds a flag, a key and an optional string into the DAO's shared channelArchiveStatement, runs
 * it once inside a transaction and returns Unit.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Runs the channel_archive flag update for one key; the statement is shared, so it must be released after
 * every use.
 */
public final class KeyedStringUpdateCallable implements Callable {
    public final LiveChannelDaoImpl dao;
    public final boolean flag;
    public final long key;
    public final String value;

    public KeyedStringUpdateCallable(LiveChannelDaoImpl dao, boolean flag, long key, String value) {
        this.dao = dao;
        this.flag = flag;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        SupportSQLiteStatement statement = this.dao.channelArchiveStatement.acquire();
        statement.bindLong(1, this.flag ? 1L : 0L);
        statement.bindLong(2, this.key);
        String value = this.value;
        // A null value is bound with bindNull rather than passed to bindString; any other string,
        // an empty one included, is bound as text.
        if (value == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value);
        }
        // Parameters are bound before the transaction begins; only executeUpdateDelete runs inside
        // it, and a throw there leaves the transaction unmarked so it rolls back.
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return unit;
        } finally {
            this.dao.database.endTransaction();
            this.dao.channelArchiveStatement.release(statement);
        }
    }
}
