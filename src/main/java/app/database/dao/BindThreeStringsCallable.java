/*
 * Runs one write through the DAO's shared profileSyncAdapter statement inside a transaction and
 * returns Unit. It binds label to parameter 1, tag to parameters 2 and 3, and endTime to parameter
 * 4.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BindThreeStringsCallable implements Callable {
    public final long endTime;
    public final UserProfileDao dao;
    public final String label;
    public final String tag;

    public BindThreeStringsCallable(UserProfileDao userProfileDao, String label, String tag, long endTime) {
        this.dao = userProfileDao;
        this.label = label;
        this.tag = tag;
        this.endTime = endTime;
    }

    @Override
    public final Object call() {
        androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.profileSyncAdapter.acquire();
        String label = this.label;
        if (label == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, label);
        }
        String tag = this.tag;
        if (tag == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, tag);
        }
        // tag is bound a second time, to position 3, so a null tag puts NULL in both the second
        // and third slots.
        String repeatedTag = this.tag;
        if (repeatedTag == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, repeatedTag);
        }
        statement.bindLong(4, this.endTime);
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped and ending the
            // transaction rolls it back. The transaction is ended before the statement goes back
            // to the adapter.
            this.dao.database.endTransaction();
            this.dao.profileSyncAdapter.release(statement);
        }
    }
}
