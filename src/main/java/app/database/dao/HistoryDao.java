/*
 * Implements the history DAO contract on a Room database. Reads go through two helpers: list and
 * first build a query from SQL and arguments with DaoStatements.query and hand a loader Callable
 * to CoroutinesRoom.execute outside a transaction. Single-statement writes go through update,
 * which runs one of the shared statements built in the constructor inside a transaction. insert
 * instead uses its own task. Each public method returns the Kotlin suspend result, which, called
 * from Java, is either the value or the suspension marker.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import app.database.converters.EnumParsersKt;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;
import kotlin.coroutines.Continuation;

public final class HistoryDao implements HistoryDaoContract {
    /**
     * The one database that every statement, loader and task of this DAO uses; the PSDatabase
     * given to the constructor is stored under its RoomDatabase type.
     */
    public final RoomDatabase database;

    /**
     * Converter instance created per DAO and public, so the helper classes that receive this DAO
     * can reach it.
     */
    public final EnumParsersKt converters = new EnumParsersKt();

    public final HistoryModelInsertAdapter __HistoryModelAdapter;

    public final HistoryUpdateQuery __UpdateLiveFavourite;

    public final UpdateLastWatchStatement __UpdateLastWatchInLive;

    public final HistoryModelDelete __DeleteLiveFavourite;

    public final DeleteHistory __HistoryUpdateStatement;

    public final DeleteHistoryStatement2 __HistoryDeleteStatement;

    public final DeleteHistoryStatement3 __HistoryClearStatement;

    /**
     * Each statement object is built once against the same database and reused by every call, so
     * all of them exist before any query method runs.
     */
    public HistoryDao(PSDatabase database) {
        this.database = database;
        __HistoryModelAdapter = new HistoryModelInsertAdapter(this, database);
        __UpdateLiveFavourite = new HistoryUpdateQuery(database);
        __UpdateLastWatchInLive = new UpdateLastWatchStatement(database);
        __DeleteLiveFavourite = new HistoryModelDelete(database);
        __HistoryUpdateStatement = new DeleteHistory(database);
        __HistoryDeleteStatement = new DeleteHistoryStatement2(database);
        __HistoryClearStatement = new DeleteHistoryStatement3(database);
    }

    /**
     * For queries that yield many rows: the query is wrapped in HistoryListQuery and run outside a
     * transaction with a fresh cancellation signal, so cancelling the coroutine can stop it.
     */
    private Object list(Continuation c, String sql, Object... args) {
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new HistoryListQuery(this, DaoStatements.query(sql, args)), c);
    }

    /**
     * Same as list but wrapped in HistoryLoader; used by the queries that end in LIMIT 1.
     */
    private Object first(Continuation c, String sql, Object... args) {
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new HistoryLoader(this, DaoStatements.query(sql, args)), c);
    }

    /**
     * args are bound into the given shared statement by DaoStatements.update inside a transaction;
     * they must come in the placeholder order of that statement's SQL.
     */
    private Object update(Continuation c, SharedSQLiteStatement adapter, Object... args) {
        return CoroutinesRoom.execute(database, true, () -> DaoStatements.update(database, adapter, args), c);
    }

    @Override
    public Object getAllHistory(long connectionId, Continuation c) {
        // All rows of one connection, newest last_watch_at first.
        return list(c, "SELECT * FROM HistoryModel WHERE connectionId = ? ORDER BY last_watch_at DESC", connectionId);
    }

    @Override
    public Object getHistoryBySeriesIdAndLastWatched(long connectionId, String seriesId, Continuation c) {
        // Newest row of one series within one connection.
        return first(c, "SELECT * FROM HistoryModel WHERE connectionId = ? AND series_id = ? ORDER BY last_watch_at DESC LIMIT 1", connectionId, seriesId);
    }

    @Override
    public Object getHistoryBySeriesId(long connectionId, String seriesId, Continuation c) {
        // There is no ORDER BY here, so when several rows match, the query does not fix which one
        // is returned.
        return first(c, "SELECT * FROM HistoryModel WHERE connectionId = ? AND series_id = ? LIMIT 1", connectionId, seriesId);
    }

    @Override
    public Object getHistoryByStreamId(long connectionId, String streamId, Continuation c) {
        return first(c, "SELECT * FROM HistoryModel WHERE connectionId = ? AND stream_id = ? LIMIT 1", connectionId, streamId);
    }

    @Override
    public Object getRecentHistoryByStreamType(long connectionId, PSStreamType streamType, int limit, Continuation c) {
        // limit fills the last placeholder; for example, a limit of 10 yields at most the ten
        // newest rows of that stream type.
        return list(c, "SELECT * FROM HistoryModel WHERE connectionId = ? AND stream_type = ? ORDER BY last_watch_at DESC LIMIT ?", connectionId, streamType, limit);
    }

    @Override
    public Object getLastPlayedLiveTv(long connectionId, Continuation c) {
        // Same shape as getRecentHistoryByStreamType with the type fixed to LIVE and a limit of 1.
        return first(c, "SELECT * FROM HistoryModel WHERE connectionId = ? AND stream_type = ? ORDER BY last_watch_at DESC LIMIT 1", connectionId, PSStreamType.LIVE);
    }

    @Override
    public Object insert(HistoryModel historyModel, Continuation c) {
        // Runs in a transaction through HistoryInsertTask rather than update, because it takes a
        // whole model instead of bound values.
        return CoroutinesRoom.execute(database, true, new HistoryInsertTask(this, historyModel), c);
    }

    @Override
    public Object updateLiveTvHistory(long uid, String lastWatchAt, Continuation c) {
        // lastWatchAt comes before uid to match this statement's placeholder order.
        return update(c, __UpdateLastWatchInLive, lastWatchAt, uid);
    }

    @Override
    public Object updateMoviesSeriesHistory(long uid, String streamId, String lastWatchAt, String currentLength, Continuation c) {
        // Despite its field name, this statement serves movie and series history; values go in the
        // order currentLength, lastWatchAt, streamId, uid.
        return update(c, __UpdateLiveFavourite, currentLength, lastWatchAt, streamId, uid);
    }

    @Override
    public Object clearHistoryByUID(long connectionId, long uid, Continuation c) {
        // Despite its field name, this statement serves clearing by UID, bound with connectionId
        // then uid.
        return update(c, __DeleteLiveFavourite, connectionId, uid);
    }

    @Override
    public Object clearHistoryByStream(long connectionId, PSStreamType streamType, Continuation c) {
        // Bound with connectionId then streamType.
        return update(c, __HistoryUpdateStatement, connectionId, streamType);
    }

    @Override
    public Object clearHistoryBySeriesId(long connectionId, String seriesId, Continuation c) {
        // Series-id clearing uses __HistoryClearStatement, while stream-id clearing below uses
        // __HistoryDeleteStatement; keep these pairings when editing.
        return update(c, __HistoryClearStatement, connectionId, seriesId);
    }

    @Override
    public Object clearHistoryByStreamId(long connectionId, String streamId, Continuation c) {
        return update(c, __HistoryDeleteStatement, connectionId, streamId);
    }
}
