/*
 * Sets the status text on rows matched by a connection id and a uid, using a shared statement from
 * the DAO. It runs the statement in a transaction and returns the number of changed rows.
 */
package app.database.dao;

import java.util.concurrent.Callable;

public final class UpdateRecordingStatusCall implements Callable {
    public final long connectionId;
    public final String status;
    public final long uid;

    public final SeriesDaoImpl dao;

    public UpdateRecordingStatusCall(SeriesDaoImpl seriesDaoImpl, String status, long connectionId, long uid) {
        this.dao = seriesDaoImpl;
        this.status = status;
        this.connectionId = connectionId;
        this.uid = uid;
    }

    @Override
    public final Object call() {
        // acquire hands out the shared compiled statement; it is released in finally so later
        // callers can reuse it.
        androidx.sqlite.db.SupportSQLiteStatement acquire = this.dao.seriesSortAdapter.acquire();
        String status = this.status;
        if (status == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, status);
        }
        acquire.bindLong(2, this.connectionId);
        acquire.bindLong(3, this.uid);
        // setTransactionSuccessful is reached only when the update does not throw, so
        // endTransaction commits in that case and rolls back otherwise.
        this.dao.database.beginTransaction();
        try {
            Integer executeUpdateDelete = acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.dao.database.endTransaction();
            this.dao.seriesSortAdapter.release(acquire);
        }
    }
}
