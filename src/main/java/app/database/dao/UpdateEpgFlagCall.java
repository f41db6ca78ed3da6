/*
 * Runs VodDao's insertDao statement as a Callable inside a transaction, binding the boolean as 1
 * or 0 to the first parameter and the uid to the second, and returns Unit.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class UpdateEpgFlagCall implements Callable<Object> {

    public final boolean enabled;
    public final long uid;

    public final VodDao dao;

    public UpdateEpgFlagCall(VodDao vodDao, boolean enabled, long uid) {
        this.dao = vodDao;
        this.enabled = enabled;
        this.uid = uid;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement acquire = this.dao.insertDao.acquire();
        acquire.bindLong(1, this.enabled ? 1 : 0);
        acquire.bindLong(2, this.uid);
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // The transaction ends before the statement goes back to insertDao. If the update
            // throws, setTransactionSuccessful is skipped and the change rolls back.
            this.dao.database.endTransaction();
            this.dao.insertDao.release(acquire);
        }
    }
}
