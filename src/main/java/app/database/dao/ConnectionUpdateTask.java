/*
 * Runs one shared update statement taken from the VodDaoImpl's categoryDao, binding uid, value and
 * resolution as its three parameters inside a transaction, and returns Unit once it commits.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class ConnectionUpdateTask implements Callable {
    public final String resolution;
    public final VodDaoImpl dao;
    public final String uid;
    public final long value;

    public ConnectionUpdateTask(VodDaoImpl vodDaoImpl, String uid, long value, String resolution) {
        this.dao = vodDaoImpl;
        this.uid = uid;
        this.value = value;
        this.resolution = resolution;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement acquire = this.dao.categoryDao.acquire();
        String uid = this.uid;
        if (uid == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, uid);
        }
        acquire.bindLong(2, this.value);
        String resolution = this.resolution;
        if (resolution == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, resolution);
        }
        // The transaction commits only if setTransactionSuccessful is reached; if
        // executeUpdateDelete throws, endTransaction rolls it back.
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // The statement is released after the transaction ends so other callers of categoryDao
            // can acquire it again.
            this.dao.categoryDao.release(acquire);
        }
    }
}
