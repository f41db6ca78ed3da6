/*
 * Implements PlayableSource over a PSDatabase. The constructor builds five statement helpers bound
 * to that database. Each suspend method wraps a callable that receives this object and passes it
 * to CoroutinesRoom.execute, which runs it inside a database transaction. room() instead builds a
 * RoomRows from the database, a factory that wraps each query in an EpgDescriptionListQuery, and
 * seriesInserter.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import java.util.List;

import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;

public final class ConnectionRepositoryImpl implements PlayableSource {
    public final RoomDatabase __db;
    public final EpgModelDescriptionInsert seriesInserter;
    public final EpgModelDescriptionUpdater categoryInserter;
    public final DeleteAllEpgStatement userInserter;
    public final DeleteEpgDescriptionStatement connectionUpdater;
    public final DeleteExpiredEpgStatement connectionDeleter;
    // the names the callables of this DAO use
    public final RoomDatabase database;
    /**
     * Holds the same object as connectionUpdater, assigned in the constructor.
     */
    public final DeleteEpgDescriptionStatement deleteQuery;

    public ConnectionRepositoryImpl(PSDatabase __db) {
        this.__db = __db;
        this.seriesInserter = new EpgModelDescriptionInsert(__db);
        this.categoryInserter = new EpgModelDescriptionUpdater(__db);
        this.userInserter = new DeleteAllEpgStatement(__db);
        this.connectionUpdater = new DeleteEpgDescriptionStatement(__db);
        this.connectionDeleter = new DeleteExpiredEpgStatement(__db);
        // database and __db refer to one instance, so callables reading either field work on the
        // same database.
        this.database = __db;
        this.deleteQuery = connectionUpdater;
    }

    @Override
    public final Object updateSeriesFavourite(long seriesItem, long connectionId, Continuation $completion) {
        // Each operation passes true and a callable to androidx.room.CoroutinesRoom.c, and returns its result
        // through the continuation.
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new ContentFlagUpdateCallable(this, seriesItem, connectionId), $completion);
    }

    @Override
    public final Object withTransactionById(long list, Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new DeleteByIdTask(this, list), $completion);
    }

    @Override
    public final Object withTransactionByList(List list, Continuation $completion) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new BulkInsertCallable(this, list), $completion);
    }

    @Override
    public final RoomRows room() {
        return new RoomRows<>(__db, query -> new EpgDescriptionListQuery(this, query), seriesInserter);
    }
}
