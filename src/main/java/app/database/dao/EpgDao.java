/*
 * Exposes EPGModel storage to coroutine callers. Each write builds a Callable over this dao and
 * runs it through CoroutinesRoom.execute with the boolean set to true. Reads go through the list
 * and first helpers, which build a query with DaoStatements.query and pass false plus a
 * cancellation signal. The adapters are created once in the constructor and reached by the
 * callables through this instance.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel;

import java.util.List;

import kotlin.coroutines.Continuation;

import androidx.room.RoomDatabase;

/**
 * Each write is wrapped in a Callable and passed to CoroutinesRoom.c with the database and the true flag,
 * which keeps the calls suspendable from coroutines.
 */
public final class EpgDao implements SyncMarker {
    public final RoomDatabase database;
    public final EpgModelInsertion insertAdapter;
    public final EpgUpdateAdapter updateAdapter;
    public final DeleteEpgStatement upsertAdapter;
    public final EpgDeleteByConnection deleteAdapter;
    public final DeleteExpiredEpgStatement2 clearAdapter;

    /**
     * All five adapters wrap the same PSDatabase that is stored in database.
     */
    public EpgDao(PSDatabase pSDatabase) {
        this.database = pSDatabase;
        this.insertAdapter = new EpgModelInsertion(pSDatabase);
        this.updateAdapter = new EpgUpdateAdapter(pSDatabase);
        this.upsertAdapter = new DeleteEpgStatement(pSDatabase);
        this.deleteAdapter = new EpgDeleteByConnection(pSDatabase);
        this.clearAdapter = new DeleteExpiredEpgStatement2(pSDatabase);
    }

    /**
     * Every method returns the suspend result object from CoroutinesRoom.c rather than running the SQL on the
     * calling thread.
     */
    @Override
    public final Object deleteByConnection(long id, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteByIdCallable2(this, id), continuation);
    }

    @Override
    public final Object updateEpg(EPGModel ePGModel, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new EpgInsertCallable(this, ePGModel), continuation);
    }

    @Override
    public final Object insertVodKeywords(List list, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertListTransaction(this, list), continuation);
    }

    @Override
    public final Object deleteForProfile(long id, long secondId, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new UpdateTwoIdsTask(this, id, secondId), continuation);
    }

    /**
     * Read helper for list results: it passes false instead of the true used by writes, and
     * supplies a fresh cancellation signal for each call.
     */
    private Object list(Continuation c, String sql, Object... args) {
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new EpgListQuery(this, DaoStatements.query(sql, args)), c);
    }

    /**
     * Works like list but hands the query to EpgProgrammeQuery2; every SQL string this class
     * passes here ends in LIMIT 1.
     */
    private Object first(Continuation c, String sql, Object... args) {
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new EpgProgrammeQuery2(this, DaoStatements.query(sql, args)), c);
    }

    @Override
    public final Object updateEPGData(EPGModel epgModel, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new EpgInsertCallable3(this, epgModel), continuation);
    }

    @Override
    public final Object getListById(String epgChannelId, long threeDayBefore, long threeDayAfter, Continuation continuation) {
        // Only programmes lying wholly inside the window match. With bounds 100 and 200, a
        // programme from 150 to 180 is returned, but one from 90 to 120 or from 190 to 210 is not,
        // because start_time >= 100 and end_time <= 200 must both hold.
        return list(continuation, "SELECT * FROM EPGModel WHERE epg_channel_id = ? AND start_time >= ? AND end_time <= ? ORDER BY start_time", epgChannelId, threeDayBefore, threeDayAfter);
    }

    @Override
    public final Object getAllList(Continuation continuation) {
        // Capped at the 500 earliest start times; getAllListWithoutLimit runs the same query with
        // no cap.
        return list(continuation, "SELECT * FROM EPGModel ORDER BY start_time LIMIT 500");
    }

    @Override
    public final Object getEpgId(String epgChannelId, long startTime, Continuation continuation) {
        return first(continuation, "SELECT * FROM EPGModel WHERE epg_channel_id = ? AND start_time = ? LIMIT 1", epgChannelId, startTime);
    }

    @Override
    public final Object getAllListWithoutLimit(Continuation continuation) {
        return list(continuation, "SELECT * FROM EPGModel ORDER BY start_time");
    }

    @Override
    public final Object lastInsertedEPG(Continuation continuation) {
        // Picks the single row with the largest uid.
        return first(continuation, "SELECT * FROM EPGModel ORDER BY uid DESC LIMIT 1");
    }

    @Override
    public final Object deleteEpgTable(Continuation continuation) {
        // The field named upsertAdapter holds the DeleteEpgStatement built in the constructor, and
        // DaoStatements.update runs it with the same true flag as the other writes.
        return CoroutinesRoom.execute(this.database, true, () -> DaoStatements.update(this.database, this.upsertAdapter), continuation);
    }

    @Override
    public final Object deleteEpgByConnectionId(long connectionId, Continuation continuation) {
        // Forwards to deleteByConnection, so both entry points run the same DeleteByIdCallable2.
        return deleteByConnection(connectionId, continuation);
    }

    @Override
    public final androidx.room.RoomDatabase db() {
        return database;
    }
}
