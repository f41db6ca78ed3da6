/*
 * Executes the shared update/delete statement held in dao.listDao for one profile id and uid
 * inside a transaction, and returns the number of rows it changed.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CountDeleteCallable implements Callable<Integer> {
    public final UpdateTransactionDao dao;
    public final String profileId;
    public final long uid;

    public CountDeleteCallable(UpdateTransactionDao dao, String profileId, long uid) {
        this.dao = dao;
        this.profileId = profileId;
        this.uid = uid;
    }

    @Override
    public final Integer call() {
        SupportSQLiteStatement statement = this.dao.listDao.acquire();
        // The same profileId fills placeholders one to three, each bound as NULL when profileId is
        // null, and uid fills the fourth.
        String str = this.profileId;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        String str2 = this.profileId;
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }
        String str3 = this.profileId;
        if (str3 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str3);
        }
        statement.bindLong(4, this.uid);
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the change back; the finally block then returns the statement to listDao for
        // reuse.
        this.dao.database.beginTransaction();
        try {
            Integer count = statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return count;
        } finally {
            this.dao.database.endTransaction();
            this.dao.listDao.release(statement);
        }
    }
}
