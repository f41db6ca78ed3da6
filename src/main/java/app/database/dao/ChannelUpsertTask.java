/*
 * Binds the profile id, one profile uid into three slots and a timestamp onto the statement
 * borrowed from dao.updateAdapter. It then executes that statement inside a transaction on
 * dao.database and hands the statement back.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChannelUpsertTask implements Callable {
    public final ContentHistoryStore dao;
    public final long profileId;
    public final String profileUid;
    public final long timestamp;

    public ChannelUpsertTask(ContentHistoryStore contentHistoryDAO, long profileId, String profileUid, long timestamp) {
        this.dao = contentHistoryDAO;
        this.profileId = profileId;
        this.profileUid = profileUid;
        this.timestamp = timestamp;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ContentHistoryStore dao = this.dao;
        SupportSQLiteStatement statement = dao.updateAdapter.acquire();
        statement.bindLong(1, this.profileId);
        String uid = this.profileUid;
        // Slots 2, 3 and 4 all get this same uid, and a null uid is bound as SQL NULL in each of
        // them.
        if (uid == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, uid);
        }
        if (uid == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, uid);
        }
        if (uid == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, uid);
        }
        statement.bindLong(5, this.timestamp);
        dao.database.beginTransaction();
        try {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so
            // endTransaction rolls the change back.
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            // The release follows endTransaction inside finally, so the statement is returned even
            // when the update fails.
            dao.updateAdapter.release(statement);
        }
    }
}
