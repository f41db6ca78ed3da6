/*
 * Holds the arguments for one run of the DAO's shared profileUpdateStatement. When called, it
 * binds them, executes the statement inside a database transaction, and hands the statement back
 * to the DAO.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Runs the statement from profileUpdateStatement with a string and two longs bound, inside a
 * transaction, and returns the changed row count.
 */
public final class UpdateIntegerCall implements Callable {
    public final LiveChannelDaoImpl dao;
    public final String key;
    /**
     * Bound to position 3, after firstValue, even though it is declared before firstValue.
     */
    public final long secondValue;
    public final long firstValue;

    public UpdateIntegerCall(LiveChannelDaoImpl liveChannelDaoImpl, String key, long firstValue, long secondValue) {
        this.dao = liveChannelDaoImpl;
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement sqlStatement = dao.profileUpdateStatement.acquire();
        String key = this.key;
        // A null key binds SQL NULL instead of throwing.
        if (key == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, key);
        }
        sqlStatement.bindLong(2, this.firstValue);
        sqlStatement.bindLong(3, this.secondValue);
        dao.database.beginTransaction();
        try {
            // The count is taken before setTransactionSuccessful, so if execution throws, that
            // call is skipped and endTransaction rolls the update back.
            Integer updatedRows = Integer.valueOf(sqlStatement.executeUpdateDelete());
            dao.database.setTransactionSuccessful();
            return updatedRows;
        } finally {
            dao.database.endTransaction();
            // Released after the transaction ends, so the DAO can hand the same statement to the
            // next caller.
            dao.profileUpdateStatement.release(sqlStatement);
        }
    }
}
