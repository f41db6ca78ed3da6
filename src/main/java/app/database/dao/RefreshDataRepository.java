/*
 * Implements RefreshDataDao over the Room database, reading and writing RefreshDataModel rows by
 * connection id and stream type. Writes run through CoroutinesRoom.execute with the transaction
 * flag set and reads run with it cleared, each as a suspending call that completes the given
 * continuation. Four statement holders are built once in the constructor and shared by the
 * methods. Inserts either go straight to the insert adapter or go through RefreshDataSync's
 * upsert.
 */
package app.database.dao;

import android.os.CancellationSignal;

import app.database.converters.EnumParsersKt;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class RefreshDataRepository implements RefreshDataDao {
    public final RoomDatabase database;
    public final RefreshDataInsertAdapter insertAdapter;
    /**
     * Run only by updateRefreshDataCount, with the update time, count, connection id and stream
     * type.
     */
    public final NotifyFailure deleteAdapter;
    /**
     * Run only by disableStreamTypeUpdate, with a connection id and a stream type.
     */
    public final DeleteRefreshDataQuery updateAdapter;
    /**
     * Run only by deleteByConnectionId, with just a connection id.
     */
    public final DeleteRefreshDataStatement clearAdapter;
    public final EnumParsersKt streamTypeConverter;

    public RefreshDataRepository(PSDatabase database) {
        super();
        this.streamTypeConverter = new EnumParsersKt();
        this.database = database;
        this.insertAdapter = new RefreshDataInsertAdapter(this, database);
        this.deleteAdapter = new NotifyFailure(database);
        this.updateAdapter = new DeleteRefreshDataQuery(database);
        this.clearAdapter = new DeleteRefreshDataStatement(database);
    }

    @Override
    public final Object insertRefreshData(final RefreshDataModel model, Continuation continuation) {
        // The upsert logic sits in RefreshDataSync, which receives this repository to call back
        // into; this method opens no transaction itself.
        return RefreshDataSync.INSTANCE.upsertRefreshData(this, model, continuation);
    }

    @Override
    public final Object insertInTransaction(final RefreshDataModel model, Continuation continuation) {
        RefreshDataRepository repository = this;
        // withTransaction makes the whole upsert one transaction, so a failure part-way leaves no
        // partial write; the lambda receives the transaction's continuation.
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, transactionContinuation -> repository.insertRefreshData(model, transactionContinuation), continuation);
    }

    @Override
    public final Object deleteByConnectionId(final long connectionId, final Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, () -> DaoStatements.update(this.database, this.clearAdapter, connectionId), continuation);
    }

    @Override
    public final Object getByConnectionAndStreamType(final Long connectionId, final PSStreamType streamType, Continuation continuation) {
        // SQL = never matches NULL, so a null connectionId or stream type binds NULL and the query
        // finds no rows rather than rows with missing values.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * From RefreshDataModel WHERE connectionId = ? AND stream_type = ?", 2);
        if (connectionId == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, connectionId);
        }

        String value;
        if (streamType == null) {
            value = null;
        } else {
            this.streamTypeConverter.getClass();
            Intrinsics.checkNotNullParameter(streamType, "value");
            // The stream type is matched by its enum constant name, so renaming a constant stops
            // older rows from matching.
            value = streamType.name();
        }

        if (value == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value);
        }

        // The cancellation signal lets a cancelled coroutine abort the running query; false keeps
        // the read outside a transaction.
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new RefreshDataQuery(this, statement), continuation);
    }

    @Override
    public final Object insert(final RefreshDataModel model, Continuation continuation) {
        // A plain alias of insertRefreshData, so it gets no transaction of its own.
        return insertRefreshData(model, continuation);
    }

    @Override
    public final Object insertOrUpdateRefreshData(final RefreshDataModel item, Continuation continuation) {
        // Unlike insertRefreshData, this writes straight through the insert adapter in one
        // transaction and skips the sync upsert.
        return androidx.room.CoroutinesRoom.execute(this.database, true, () -> {
            this.insertAdapter.insert(item);
            return kotlin.Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Object updateRefreshDataCount(final long updatedAt, final Integer count, final long connectionId, final PSStreamType streamType, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, () -> DaoStatements.update(this.database, this.deleteAdapter, updatedAt, count, connectionId, streamType), continuation);
    }

    /** Forgets when the stream type was downloaded, so the next start downloads it again. */
    @Override
    public final Object disableStreamTypeUpdate(final long connectionId, final PSStreamType streamType, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, () -> DaoStatements.update(this.database, this.updateAdapter, connectionId, streamType), continuation);
    }

    @Override
    public final Object getRefreshModelList(final long connectionId, Continuation continuation) {
        // Binds connectionId into the query and maps the rows with RefreshDataQuery2 as a
        // cancellable read.
        return androidx.room.CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new RefreshDataQuery2(this, DaoStatements.query("SELECT * FROM RefreshDataModel WHERE connectionId = ?", connectionId)), continuation);
    }
}
