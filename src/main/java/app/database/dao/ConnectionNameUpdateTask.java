/*
 * Runs PlaylistDatabase's pooled channelDao statement with the name in parameter 1 and the uid in
 * parameter 2, inside a transaction, and returns Unit. This binding order is the reverse of
 * ChannelNameUpdateTask's.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ConnectionNameUpdateTask implements Callable {
    public final PlaylistDatabase dao;
    public final String name;
    public final long uid;

    public ConnectionNameUpdateTask(long uid, PlaylistDatabase playlistDatabase, String name) {
        this.dao = playlistDatabase;
        this.name = name;
        this.uid = uid;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        SupportSQLiteStatement statement = dao.channelDao.acquire();
        String value = name;
        // A null name binds SQL NULL instead of reaching bindString.
        if (value == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value);
        }
        statement.bindLong(2, uid);
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            // Released after endTransaction, so the statement goes back to its pool even when the
            // update throws.
            dao.channelDao.release(statement);
        }
    }
}
