/*
 * Runs the playlist database's pooled settingsDao statement inside a transaction, with the id at
 * placeholder 1 and the name at placeholder 2, and returns Unit.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateNameByIdTask implements Callable {
    public final PlaylistDatabase playlistDatabase;
    public final long id;
    public final String name;

    public UpdateNameByIdTask(long id, PlaylistDatabase playlistDatabase, String name) {
        this.playlistDatabase = playlistDatabase;
        this.id = id;
        this.name = name;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object result;
        SupportSQLiteStatement statement = this.playlistDatabase.settingsDao.acquire();
        statement.bindLong(1, this.id);
        String name = this.name;
        // A null name is bound as SQL NULL because bindString does not accept null.
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }
        this.playlistDatabase.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.playlistDatabase.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            this.playlistDatabase.database.endTransaction();
            // Release follows endTransaction in finally, so the statement returns to the pool even
            // when the update throws.
            this.playlistDatabase.settingsDao.release(statement);
        }
        return result;
    }
}
