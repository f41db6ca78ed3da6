/*
 * Runs a shared update statement from the live channel DAO inside a transaction and returns the
 * number of changed rows. Parameters bind as flag, profile id, then login code, with a null code
 * bound as SQL NULL.
 */
package app.database.dao;

import java.util.concurrent.Callable;

public final class ProfileIntUpdater implements Callable<Object> {
    public final String loginCode;
    public final boolean isBlock;
    public final long profileId;
    public final LiveChannelDaoImpl dao;

    public ProfileIntUpdater(LiveChannelDaoImpl liveChannelDaoImpl, long profileId, String loginCode) {
        this.dao = liveChannelDaoImpl;
        // Always false from this constructor, so the first parameter is bound as 0.
        this.isBlock = false;
        this.profileId = profileId;
        this.loginCode = loginCode;
    }

    @Override
    public final Object call() {
        Integer updatedRows;
        LiveChannelDaoImpl liveChannelDaoImpl = this.dao;
        androidx.sqlite.db.SupportSQLiteStatement statement = liveChannelDaoImpl.__updateAdapterOfLiveChannelModel7.acquire();
        statement.bindLong(1, this.isBlock ? 1 : 0);
        statement.bindLong(2, this.profileId);
        String loginCode = this.loginCode;
        if (loginCode == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, loginCode);
        }
        liveChannelDaoImpl.database.beginTransaction();
        try {
            updatedRows = statement.executeUpdateDelete();
            liveChannelDaoImpl.database.setTransactionSuccessful();
        } finally {
            liveChannelDaoImpl.database.endTransaction();
            // The statement goes back to the adapter only after the transaction ends, on success
            // or failure.
            liveChannelDaoImpl.__updateAdapterOfLiveChannelModel7.release(statement);
        }
        return updatedRows;
    }
}
