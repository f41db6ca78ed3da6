/*
 * Binds a flag, a uid and two optional strings to the shared update statement held by a
 * LiveChannelDaoImpl, runs it in a transaction and returns the number of rows changed.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateTitlesCallable implements Callable {
    public final String $description;
    public final boolean $isUpdate;
    public final long $uid;
    public final String $updateTitle;
    public final LiveChannelDaoImpl this$0;

    public UpdateTitlesCallable(LiveChannelDaoImpl liveChannelDao2, boolean isUpdate, long uid, String updateTitle, String description) {
        this.this$0 = liveChannelDao2;
        this.$isUpdate = isUpdate;
        this.$uid = uid;
        this.$updateTitle = updateTitle;
        this.$description = description;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement statement = this.this$0.__updateAdapterOfCategoryUsageModel.acquire();
        statement.bindLong(1, this.$isUpdate ? 1L : 0L);
        statement.bindLong(2, this.$uid);
        String updateTitle = this.$updateTitle;
        // A null title or description binds SQL NULL rather than an empty string.
        if (updateTitle == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, updateTitle);
        }
        String description = this.$description;
        if (description == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, description);
        }
        this.this$0.database.beginTransaction();
        // Declared outside the try so it can be returned after finally has ended the transaction
        // and released the statement.
        Integer updated;
        try {
            updated = Integer.valueOf(statement.executeUpdateDelete());
            this.this$0.database.setTransactionSuccessful();
        } finally {
            this.this$0.database.endTransaction();
            this.this$0.__updateAdapterOfCategoryUsageModel.release(statement);
        }
        // If executeUpdateDelete throws, the exception leaves after the finally block and nothing
        // is returned.
        return updated;
    }
}
