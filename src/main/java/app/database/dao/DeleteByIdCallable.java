/*
 * Runs the shared statement in dao.profileAdapter with one string and a uid inside a transaction,
 * and returns Unit.INSTANCE, discarding the affected-row count.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class DeleteByIdCallable implements Callable {
    public final ConnectionInfoDao dao;
    public final String value;
    public final long uid;

    /**
     * Takes uid first even though the fields list it last, so callers pass arguments in this
     * order.
     */
    public DeleteByIdCallable(long uid, ConnectionInfoDao dao, String value) {
        this.dao = dao;
        this.value = value;
        this.uid = uid;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.profileAdapter.acquire();
        // A null value is bound as SQL NULL at placeholder one; uid goes to placeholder two.
        String str = this.value;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        statement.bindLong(2, this.uid);
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.profileAdapter.release(statement);
        }
    }
}
