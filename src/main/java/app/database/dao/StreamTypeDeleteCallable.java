/*
 * Runs the repository's shared delete statement with four arguments inside one transaction. call
 * acquires the statement and binds primaryId, sortIndex, secondaryId and the stream type's name in
 * that order, each as NULL when absent. It then executes the delete and, in the finally block,
 * ends the transaction and returns the statement to the adapter.
 */
package app.database.dao;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class StreamTypeDeleteCallable implements Callable<Unit> {

    /**
     * Each argument is stored under a different field name: profileId in primaryId,
     * removeConnectionId in sortIndex and originalProfileId in secondaryId.
     */
    public StreamTypeDeleteCallable(RefreshDataRepository  refreshDataRepository,Long profileId,Integer removeConnectionId,Long originalProfileId,PSStreamType  streamType) {
        this.owner =  refreshDataRepository;

        this.primaryId = profileId;
        this.sortIndex = removeConnectionId;
        this.secondaryId = originalProfileId;
        this.streamType = streamType;
    }

    @Override
    @NonNull
    public Unit call() {
        SupportSQLiteStatement _stmt = this.owner.deleteAdapter.acquire();
        if (this.primaryId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, this.primaryId);
        }
        if (this.sortIndex == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindLong(2, this.sortIndex);
        }
        if (this.secondaryId == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindLong(3, this.secondaryId);
        }
        // The enum is bound as the text of its name(), and a null streamType binds NULL.
        final String _tmp = this.streamType == null ? null : this.streamType.name();
        if (_tmp == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindString(4, _tmp);
        }
        this.owner.database.beginTransaction();
        try {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
            // endTransaction rolls the delete back.
            _stmt.executeUpdateDelete();
            this.owner.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.owner.database.endTransaction();
            this.owner.deleteAdapter.release(_stmt);
        }
    }
    public final RefreshDataRepository owner;
    public final Long primaryId;
    public final Integer sortIndex;
    public final Long secondaryId;
    public final PSStreamType streamType;
}
