package app.database.dao;

import androidx.room.CoroutinesRoom;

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
    /**
     * The field names do not match their types: upsertAdapter holds a delete statement, and
     * clearAdapter holds the second expired-entry delete.
     */
    public final DeleteEpgStatement upsertAdapter;
    public final EpgDeleteByConnection deleteAdapter;
    public final DeleteExpiredEpgStatement2 clearAdapter;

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
    public final Object deleteByConnection(long id, Continuation continuation) {
        return CoroutinesRoom.c(this.database, true, new DeleteByIdCallable2(this, id), continuation);
    }

    public final Object updateEpg(EPGModel ePGModel, Continuation continuation) {
        return CoroutinesRoom.c(this.database, true, new EpgInsertCallable(this, ePGModel), continuation);
    }

    /**
     * The list is handed to the task as it is, with no check for null or empty.
     */
    public final Object insertVodKeywords(List list, Continuation continuation) {
        return CoroutinesRoom.c(this.database, true, new InsertListTransaction(this, list), continuation);
    }

    public final Object deleteForProfile(long id, long secondId, Continuation continuation) {
        return CoroutinesRoom.c(this.database, true, new UpdateTwoIdsTask(this, id, secondId), continuation);
    }
}
