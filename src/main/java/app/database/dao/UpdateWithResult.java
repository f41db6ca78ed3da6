/*
 * Runs a shared three-argument statement from the DAO's searchDao for one name, connection and
 * stream inside a transaction, and returns the number of rows it changed.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateWithResult implements Callable {
    public final String name;
    public final long connectionId;
    public final long streamId;

    public final VodDaoImpl dao;

    public UpdateWithResult(VodDaoImpl vodDaoImpl, String name, long connectionId, long streamId) {
        this.dao = vodDaoImpl;
        this.name = name;
        this.connectionId = connectionId;
        this.streamId = streamId;
    }

    @Override
    public final Object call() {
        // acquire hands out the shared compiled statement; the release in the finally block gives
        // it back even when the update throws.
        SupportSQLiteStatement statement = this.dao.searchDao.acquire();
        String name = this.name;
        if (name == null) {
            // Positions: 1 name or NULL, 2 connectionId, 3 streamId.
            statement.bindNull(1);
        } else {
            statement.bindString(1, name);
        }
        statement.bindLong(2, this.connectionId);
        statement.bindLong(3, this.streamId);
        this.dao.database.beginTransaction();
        try {
            // The int count from executeUpdateDelete is boxed into an Integer so call can return
            // it as Object.
            Integer updated = statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return updated;
        } finally {
            this.dao.database.endTransaction();
            this.dao.searchDao.release(statement);
        }
    }
}
