package app.database.dao;

import android.os.CancellationSignal;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import kotlin.coroutines.Continuation;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class VodDao implements RecordingContract {
    public final androidx.room.RoomDatabase database;
    public final ClearFavouriteLiveChannelsStatement vodInserter;
    public final ClearVodFavouritesStatement liveChannelInserter;
    public final SeriesFavouriteResetStatement historyInserter;

    public VodDao(PSDatabase psDatabase) {
        this.database = psDatabase;
        this.vodInserter = new ClearFavouriteLiveChannelsStatement(psDatabase);
        this.liveChannelInserter = new ClearVodFavouritesStatement(psDatabase);
        this.historyInserter = new SeriesFavouriteResetStatement(psDatabase);
    }

    /**
     * Suspends until the database returns the stream ids of favourite VOD items for one
     * connection. The SQL caps the result at 500 rows, so any favourites beyond that are not
     * returned.
     */
    public final Object favouriteStreamIds(long connectionId, Continuation continuation) {
        // favourite is compared with the text '1', so a stored flag must match that value to be
        // counted.
        String sql = "SELECT stream_id FROM VodModel WHERE connectionId =? AND favourite ='1' LIMIT 500";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, connectionId);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new NullableStringListQuery(this, query), continuation);
    }

}
