/*
 * Reads and writes live TV channel rows in the LiveChannelModel table through Room, and fills
 * caller-owned lists with EPG programme rows keyed by epg_channel_id. Each query method builds its
 * SQL, binds the arguments by position into a RoomSQLiteQuery, and passes that statement with a
 * cancellation signal to CoroutinesRoom.execute, which runs a query callable and resumes the
 * caller's continuation. Boolean filters are bound as 1 or 0 into CASE WHEN expressions. One sort
 * string is bound once per ORDER BY CASE, so at most one sort key orders the rows. Write methods
 * run inside Room transactions, using the statements built in the constructor or callables that
 * are given this DAO. loadEpgModels and loadEpgDescriptions split key sets larger than 999 into
 * chunks and recurse on each chunk.
 */
package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;


import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;

/**
 * Holds one Room database and nine prepared update or insert statements, all made in the
 * constructor and never reassigned, so every method shares the same database handle and statement
 * objects.
 */
public final class LiveChannelDaoImpl implements ChannelContract {
    /**
     * Declared as RoomDatabase, but the constructor fills it with a PSDatabase. The query
     * callables get this DAO, not the database, and db() returns this reference to callers.
     */
    public final androidx.room.RoomDatabase database;
    public final LiveChannelInsertStatement channelInsertAdapter;
    public final DeleteLiveChannelsStatement deleteByConnectionStatement;
    /**
     * Used by the updateFavourite overload that matches on stream id and name, through
     * DaoStatements.update inside a write transaction.
     */
    public final LiveChannelFavouriteUpdate favouriteByNameStatement;
    public final LiveChannelFavouriteStatement favouriteByStreamIdStatement;
    public final LiveFavouriteUpdateStatement favouriteByConnectionStatement;
    /**
     * Used by updateParentalControlByCategoryId. Bound with the flag, the numeric id and the
     * category id, in that order.
     */
    public final ParentalControlUpdateQuery categoryParentalControlStatement;
    public final LiveChannelHiddenUpdateStatement categoryHiddenStatement;
    /**
     * updateHidden passes its arguments to this statement.
     */
    public final UpdateLiveChannelArchive channelArchiveStatement;
    public final LiveChannelProfileUpdater profileUpdateStatement;

    /**
     * Builds each statement object once against the given database, so that repeated updates reuse
     * them and do not allocate a new statement on each call.
     */
    public LiveChannelDaoImpl(PSDatabase database) {
        this.database = database;
        channelInsertAdapter = new LiveChannelInsertStatement(database);
        deleteByConnectionStatement = new DeleteLiveChannelsStatement(database);
        favouriteByNameStatement = new LiveChannelFavouriteUpdate(database);
        favouriteByStreamIdStatement = new LiveChannelFavouriteStatement(database);
        favouriteByConnectionStatement = new LiveFavouriteUpdateStatement(database);
        categoryParentalControlStatement = new ParentalControlUpdateQuery(database);
        categoryHiddenStatement = new LiveChannelHiddenUpdateStatement(database);
        channelArchiveStatement = new UpdateLiveChannelArchive(database);
        profileUpdateStatement = new LiveChannelProfileUpdater(database);
    }

    /**
     * Returns one page of channels for a connection, filtered by three flags and ordered by the
     * sort string. The result is produced by LiveChannelListFetch through CoroutinesRoom.execute,
     * and the caller receives it by way of the continuation c.
     */
    @Override
    public Object getChannelsPage(long connectionId, String streamType, int limit, int offset,
                                  boolean showHidden, boolean onlyFavourites, String sort,
                                  boolean onlyArchived, Continuation c) {
        // Each flag CASE picks a predicate. For tv_archive, flag 1 keeps only '1' and flag 0 keeps
        // '1' or '0'. For hidden, flag 1 keeps only 0 and flag 0 keeps 0 or 1. For
        // channel_archive, flag 1 keeps 0 or 1 and flag 0 keeps only 0. A row whose column is NULL
        // or holds any other value fails both branches. In each ORDER BY CASE, the key is NULL
        // unless the sort string matches, so sort = 'AtoZ' orders only by name, ignoring case, in
        // ascending order.
        final String sql = "SELECT * From LiveChannelModel WHERE connectionId = ? AND name LIKE ? " +
                "AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) " +
                "AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) " +
                "AND (CASE WHEN (?) THEN channel_archive = 1 OR channel_archive = 0 ELSE channel_archive = 0 END) " +
                "ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, " +
                "CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, " +
                "CASE WHEN (? == 'AtoZ') THEN name END COLLATE NOCASE ASC, " +
                "CASE WHEN (? == 'ZtoA') THEN name END COLLATE NOCASE DESC " +
                "LIMIT ? OFFSET ?";
        // The count given to acquire has to equal the number of ? marks, which is 11 here:
        // connectionId, the LIKE value, three flags, four sort copies, limit and offset. If a
        // placeholder is added to the SQL without raising this count, the bindings go out of step.
        androidx.room.RoomSQLiteQuery _statment = androidx.room.RoomSQLiteQuery.acquire(sql, 11);
        int _argIndex = 1;
        // Bindings are positional, so the order of the calls below has to follow the order of the
        // ? marks in the SQL, from left to right.
        _statment.bindLong(_argIndex++, connectionId);
        // streamType is the value compared by name LIKE. Bound as NULL, it makes name LIKE NULL
        // evaluate to NULL, so no row passes. Without % or _ it matches only a name equal to it,
        // with ASCII case ignored.
        if (streamType == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, streamType);
        }

        // The first flag CASE filters tv_archive, the second filters hidden and the third filters
        // channel_archive. Here onlyArchived, showHidden and onlyFavourites feed those three CASEs
        // in that order.
        _statment.bindLong(_argIndex++, onlyArchived ? 1L : 0L);
        _statment.bindLong(_argIndex++, showHidden ? 1L : 0L);
        _statment.bindLong(_argIndex++, onlyFavourites ? 1L : 0L);
        // The same sort value is bound once for each of the four ORDER BY CASEs. When sort is
        // null, or matches none of them, every key is NULL and SQLite returns the rows in no
        // defined order.
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        // Example: limit 50 with offset 100 returns rows 101 to 150 of the ordered result. In
        // SQLite a negative limit means no upper bound.
        _statment.bindLong(_argIndex++, limit);
        _statment.bindLong(_argIndex++, offset);
        // The signal allows cancelling the calling coroutine to interrupt the running SQLite
        // query.
        CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        // Passing false means the query runs outside a transaction. The returned Object is either
        // the finished result or a suspension marker, and the continuation c is resumed with the
        // result later.
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, 
            new LiveChannelListFetch(this, _statment), 
            c);
    }

    /**
     * Has the same shape as getChannelsPage, with an extra category_id = ? filter. Its results are
     * mapped by LiveChannelQuery2.
     */
    @Override
    public Object getCategoryChannelsPage(long connectionId, String streamType, String category, int limit,
                                         int offset, boolean showHidden, boolean onlyFavourites, String sort,
                                         boolean onlyArchived, Continuation c) {
        final String sql = "SELECT * From LiveChannelModel WHERE connectionId = ? AND name LIKE ? " +
                "AND category_id = ? " +
                "AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) " +
                "AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) " +
                "AND (CASE WHEN (?) THEN channel_archive = 1 OR channel_archive = 0 ELSE channel_archive = 0 END) " +
                "ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, " +
                "CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, " +
                "CASE WHEN (? == 'AtoZ') THEN name END COLLATE NOCASE ASC, " +
                "CASE WHEN (? == 'ZtoA') THEN name END COLLATE NOCASE DESC " +
                "LIMIT ? OFFSET ?";
        // Takes 12 placeholders: one more than getChannelsPage, for the category id bound third.
        androidx.room.RoomSQLiteQuery _statment = androidx.room.RoomSQLiteQuery.acquire(sql, 12);
        int _argIndex = 1;
        _statment.bindLong(_argIndex++, connectionId);
        if (streamType == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, streamType);
        }
        // A null category makes category_id = NULL evaluate to NULL, so the query returns no rows.
        if (category == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, category);
        }
        _statment.bindLong(_argIndex++, onlyArchived ? 1L : 0L);
        _statment.bindLong(_argIndex++, showHidden ? 1L : 0L);
        _statment.bindLong(_argIndex++, onlyFavourites ? 1L : 0L);
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        _statment.bindLong(_argIndex++, limit);
        _statment.bindLong(_argIndex++, offset);
        CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, 
            new LiveChannelQuery2(this, _statment), 
            c);
    }

    /**
     * Returns every channel in one category that has a usable epg_channel_id. There is no LIMIT
     * here, and LiveChannelWithEpgQuery3 maps the rows.
     */
    @Override
    public Object getEpgChannelsByCategory(long connectionId, String streamType, String category,
                                           boolean showHidden, boolean hasEpg, String sort,
                                           Continuation c) {
        // Rows are dropped when epg_channel_id holds the literal text 'null' or is empty. A SQL
        // NULL also fails the != tests, so those rows are dropped too. This query has no
        // tv_archive CASE, so only two flags follow the category.
        final String sql = "SELECT * From LiveChannelModel WHERE connectionId = ? AND name LIKE ? " +
                "AND category_id = ? " +
                "AND epg_channel_id != 'null' AND epg_channel_id != '' " +
                "AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) " +
                "AND (CASE WHEN (?) THEN channel_archive = 1 OR channel_archive = 0 ELSE channel_archive = 0 END) " +
                "ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, " +
                "CASE WHEN (? == 'NEWEST_TO_OLDEST') THEN num END, " +
                "CASE WHEN (? == 'OLDEST_TO_NEWEST') THEN num END DESC, " +
                "CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, " +
                "CASE WHEN (? == 'AtoZ') THEN name END COLLATE NOCASE ASC, " +
                "CASE WHEN (? == 'ZtoA') THEN name END COLLATE NOCASE DESC";
        // Takes 11 placeholders: connectionId, name, category, two flags and six sort copies. The
        // six ORDER BY CASEs add NEWEST_TO_OLDEST (num ascending) and OLDEST_TO_NEWEST (num
        // descending).
        androidx.room.RoomSQLiteQuery _statment = androidx.room.RoomSQLiteQuery.acquire(sql, 11);
        int _argIndex = 1;
        _statment.bindLong(_argIndex++, connectionId);
        if (streamType == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, streamType);
        }
        if (category == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, category);
        }
        _statment.bindLong(_argIndex++, showHidden ? 1L : 0L);
        // hasEpg fills the second CASE, which filters channel_archive. A value of 1 keeps archive
        // values 0 and 1, and 0 keeps only 0.
        _statment.bindLong(_argIndex++, hasEpg ? 1L : 0L);
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, 
            new LiveChannelWithEpgQuery3(this, _statment), 
            c);
    }

    /**
     * Like getCategoryChannelsPage but without LIMIT and OFFSET, so every matching row in the
     * category comes back. It uses 10 placeholders, and LiveChannelListQuery6 maps the result.
     */
    @Override
    public Object getCategoryChannels(long connectionId, String streamType, String category,
                                      boolean showHidden, boolean onlyFavourites, String sort, boolean onlyArchived,
                                      Continuation c) {
        final String sql = "SELECT * From LiveChannelModel WHERE connectionId = ? AND name LIKE ? " +
                "AND category_id = ? " +
                "AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) " +
                "AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) " +
                "AND (CASE WHEN (?) THEN channel_archive = 1 OR channel_archive = 0 ELSE channel_archive = 0 END) " +
                "ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, " +
                "CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, " +
                "CASE WHEN (? == 'AtoZ') THEN name END COLLATE NOCASE ASC, " +
                "CASE WHEN (? == 'ZtoA') THEN name END COLLATE NOCASE DESC";
        androidx.room.RoomSQLiteQuery _statment = androidx.room.RoomSQLiteQuery.acquire(sql, 10);
        int _argIndex = 1;
        _statment.bindLong(_argIndex++, connectionId);
        if (streamType == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, streamType);
        }
        if (category == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, category);
        }
        _statment.bindLong(_argIndex++, onlyArchived ? 1L : 0L);
        _statment.bindLong(_argIndex++, showHidden ? 1L : 0L);
        _statment.bindLong(_argIndex++, onlyFavourites ? 1L : 0L);
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, 
            new LiveChannelListQuery6(this, _statment), 
            c);
    }

    /**
     * Looks up channels by connection and stream_id, filtered by the hidden and channel_archive
     * CASEs. LiveChannelFetcher consumes the statement. If the stream id is null, no row matches.
     */
    @Override
    public Object findByStreamId(long connectionId, String streamId, boolean showHidden, boolean hasEpg, Continuation c) {
        final String sql = "SELECT * FROM LiveChannelModel WHERE connectionId = ? AND stream_id = ? " +
                "AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) " +
                "AND (CASE WHEN (?) THEN channel_archive = 1 OR channel_archive = 0 ELSE channel_archive = 0 END)";
        androidx.room.RoomSQLiteQuery _statment = androidx.room.RoomSQLiteQuery.acquire(sql, 4);
        int _argIndex = 1;
        _statment.bindLong(_argIndex++, connectionId);
        if (streamId == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, streamId);
        }
        _statment.bindLong(_argIndex++, showHidden ? 1L : 0L);
        _statment.bindLong(_argIndex++, hasEpg ? 1L : 0L);
        CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, 
            new LiveChannelFetcher(this, _statment),
            c);
    }

    /**
     * Returns the favourite channels, those with favourite = '1', for a connection with no LIMIT.
     * It takes 8 placeholders and has no tv_archive filter.
     */
    @Override
    public Object getFavouriteChannelsPage(long connectionId, String streamType, boolean showHidden,
                                          boolean onlyRecentlyAdded, String sort,
                                          Continuation c) {
        final String sql = "SELECT * From LiveChannelModel WHERE connectionId = ? AND name LIKE ? " +
                "AND favourite = '1' " +
                "AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) " +
                "AND (CASE WHEN (?) THEN channel_archive = 1 OR channel_archive = 0 ELSE channel_archive = 0 END) " +
                "ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, " +
                "CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, " +
                "CASE WHEN (? == 'AtoZ') THEN name END COLLATE NOCASE ASC, " +
                "CASE WHEN (? == 'ZtoA') THEN name END COLLATE NOCASE DESC";
        androidx.room.RoomSQLiteQuery _statment = androidx.room.RoomSQLiteQuery.acquire(sql, 8);
        int _argIndex = 1;
        _statment.bindLong(_argIndex++, connectionId);
        if (streamType == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, streamType);
        }
        _statment.bindLong(_argIndex++, showHidden ? 1L : 0L);
        // onlyRecentlyAdded fills the channel_archive CASE. The query orders by added only when
        // sort is 'RECENTLY_ADDED'.
        _statment.bindLong(_argIndex++, onlyRecentlyAdded ? 1L : 0L);
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, 
            new LiveChannelWithEpgLoader2(this, _statment), 
            c);
    }

    /**
     * Returns the first limit rows under the same filters and ordering as getChannelsPage, with no
     * offset. That makes 10 placeholders, the last being the limit.
     */
    @Override
    public Object getChannelsLimit(long connectionId, String streamType, boolean showHidden, boolean onlyFavourites,
                                   String sort, boolean onlyArchived, int limit,
                                   Continuation c) {
        final String sql = "SELECT * From LiveChannelModel WHERE connectionId = ? AND name LIKE ? " +
                "AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) " +
                "AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) " +
                "AND (CASE WHEN (?) THEN channel_archive = 1 OR channel_archive = 0 ELSE channel_archive = 0 END) " +
                "ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, " +
                "CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, " +
                "CASE WHEN (? == 'AtoZ') THEN name END COLLATE NOCASE ASC, " +
                "CASE WHEN (? == 'ZtoA') THEN name END COLLATE NOCASE DESC LIMIT ?";
        androidx.room.RoomSQLiteQuery _statment = androidx.room.RoomSQLiteQuery.acquire(sql, 10);
        int _argIndex = 1;
        _statment.bindLong(_argIndex++, connectionId);
        if (streamType == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, streamType);
        }
        _statment.bindLong(_argIndex++, onlyArchived ? 1L : 0L);
        _statment.bindLong(_argIndex++, showHidden ? 1L : 0L);
        _statment.bindLong(_argIndex++, onlyFavourites ? 1L : 0L);
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        _statment.bindLong(_argIndex++, limit);
        CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, 
            new LiveChannelListQuery(this, _statment), 
            c);
    }

    /**
     * Returns all favourite channels under three flag filters. It has six ORDER BY keys, and here
     * NEWEST_TO_OLDEST sorts num descending and OLDEST_TO_NEWEST sorts num ascending. With 11
     * placeholders, onlyRecentlyAdded fills the third CASE, which filters channel_archive.
     */
    @Override
    public Object getFavouriteChannelsSorted(long connectionId, String streamType, boolean showHidden,
                                             boolean onlyRecentlyAdded, String sort,
                                             boolean onlyArchived,
                                             Continuation c) {
        final String sql = "SELECT * From LiveChannelModel WHERE connectionId = ? AND name LIKE ? " +
                "AND favourite = '1' " +
                "AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) " +
                "AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) " +
                "AND (CASE WHEN (?) THEN channel_archive = 1 OR channel_archive = 0 ELSE channel_archive = 0 END) " +
                "ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, " +
                "CASE WHEN (? == 'NEWEST_TO_OLDEST') THEN num END DESC, " +
                "CASE WHEN (? == 'OLDEST_TO_NEWEST') THEN num END, " +
                "CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, " +
                "CASE WHEN (? == 'AtoZ') THEN name END COLLATE NOCASE ASC, " +
                "CASE WHEN (? == 'ZtoA') THEN name END COLLATE NOCASE DESC";
        androidx.room.RoomSQLiteQuery _statment = androidx.room.RoomSQLiteQuery.acquire(sql, 11);
        int _argIndex = 1;
        _statment.bindLong(_argIndex++, connectionId);
        if (streamType == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, streamType);
        }
        _statment.bindLong(_argIndex++, onlyArchived ? 1L : 0L);
        _statment.bindLong(_argIndex++, showHidden ? 1L : 0L);
        _statment.bindLong(_argIndex++, onlyRecentlyAdded ? 1L : 0L);
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, 
            new LiveChannelListQuery7(this, _statment), 
            c);
    }

    /**
     * Counts rows under the same WHERE clause as getChannelsPage. Without ORDER BY or paging it
     * needs only 5 placeholders. FirstLongQuery11 reads the single COUNT value.
     */
    @Override
    public Object countChannels(long connectionId, String streamType, boolean showHidden,
                                boolean onlyFavourites, boolean onlyArchived,
                                Continuation c) {
        final String sql = "SELECT COUNT(*) From LiveChannelModel WHERE connectionId = ? AND name LIKE ? " +
                "AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) " +
                "AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) " +
                "AND (CASE WHEN (?) THEN channel_archive = 1 OR channel_archive = 0 ELSE channel_archive = 0 END)";
        androidx.room.RoomSQLiteQuery _statment = androidx.room.RoomSQLiteQuery.acquire(sql, 5);
        int _argIndex = 1;
        _statment.bindLong(_argIndex++, connectionId);
        if (streamType == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, streamType);
        }
        _statment.bindLong(_argIndex++, onlyArchived ? 1L : 0L);
        _statment.bindLong(_argIndex++, showHidden ? 1L : 0L);
        _statment.bindLong(_argIndex++, onlyFavourites ? 1L : 0L);
        CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, 
            new FirstLongQuery11(this, _statment), 
            c);
    }

    /**
     * Runs DeleteByIdCallable3 for the connection inside a write transaction.
     * deleteAllLiveChannelCoroutine makes the same call.
     */
    @Override
    public Object getChannelsForConnection(long connectionId, Continuation c) {
        return androidx.room.CoroutinesRoom.execute(database, true, new DeleteByIdCallable3(this, connectionId), c);
    }

    /**
     * Wraps insertAll in Room's withTransaction. All rows commit together, and if an insert fails,
     * the whole batch rolls back.
     */
    @Override
    public Object insertChannelsInTransaction(List channels, Continuation c) {
        return androidx.room.RoomDatabaseKt.withTransaction(database, continuation -> insertAll(channels, continuation), c);
    }

    /**
     * Hands this DAO, the list and the connection id to ChannelSyncer.INSTANCE.insertLiveChannels,
     * which decides how the rows are written.
     */
    @Override
    public Object insertChannels(List channels, long connectionId, Continuation c) {
        return ChannelSyncer.INSTANCE.insertLiveChannels(this, channels, connectionId, c);
    }

    /**
     * Fills map in place. For each epg_channel_id key, the matching EPGModel rows are appended to
     * the key's list. Lists with no rows stay unchanged, and nothing is returned.
     */
    public void loadEpgModels(androidx.collection.ArrayMap map) {
        Set _keySet = map.keySet();
        // With no keys, the IN list would be empty, so the method returns before building any SQL.
        if (_keySet.isEmpty()) return;
        // The IN clause takes one bound parameter per key, and the chunk size keeps each query
        // within 999 parameters, SQLite's classic default limit. Example: 2100 keys are handled as
        // calls with 999, 999 and 102 keys.
        if (map.size() > 999) {
            // Process the keys in chunks of at most 999
            androidx.collection.ArrayMap<String, ArrayList<EPGModel>> _tmpInnerMap = new androidx.collection.ArrayMap<>(999);
            int _mapSize = map.size();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            while (_mapIndex < _mapSize) {
                // The chunk map holds the same list objects as map, so rows added during the
                // recursive call end up in the caller's lists.
                _tmpInnerMap.put((String) map.keyAt(_mapIndex), (ArrayList<EPGModel>) map.valueAt(_mapIndex));
                _mapIndex++;
                if (++_tmpIndex == 999) {
                    loadEpgModels(_tmpInnerMap);
                    _tmpInnerMap = new androidx.collection.ArrayMap<>(999);
                    _tmpIndex = 0;
                }
            }
            // Flushes the final partial chunk. When the key count is an exact multiple of 999,
            // _tmpIndex is 0 here and no empty call is made.
            if (_tmpIndex > 0) {
                loadEpgModels(_tmpInnerMap);
                return;
            }
            return;
        }
        // Builds one ? per key. For 3 keys the SQL ends with IN (?,?,?), and acquire gets the same
        // count of 3.
        StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `uid`,`connectionId`,`epg_channel_id`,`programme_title`,`start_time`,`end_time` FROM `EPGModel` WHERE `epg_channel_id` IN (");
        int _inputSize = _keySet.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        androidx.room.RoomSQLiteQuery _statment = androidx.room.RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
        int _argIndex = 1;
        // A null key is bound as NULL. IN (NULL) matches no row, so that key's list gets nothing.
        for (String _item : (Set<String>) _keySet) {
            if (_item == null) {
                _statment.bindNull(_argIndex);
            } else {
                _statment.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The query is synchronous, which makes this method meant for a caller that is already off
        // the main thread.
        Cursor _cursor = androidx.room.util.DBUtil.query(database, _statment, false, null);
        try {
            int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "epg_channel_id");
            // If the result has no epg_channel_id column, the method returns at once and leaves
            // every list untouched.
            if (_itemKeyIndex == -1) return;
            // These fixed indexes follow the column order written in the SELECT above. If that
            // column list is reordered, these indexes have to be changed to match.
            int _cursorIndexOfUid = 0;
            int _cursorIndexOfConnectionId = 1;
            int _cursorIndexOfEpgChannelId = 2;
            int _cursorIndexOfProgrammeTitle = 3;
            int _cursorIndexOfStartTime = 4;
            int _cursorIndexOfEndTime = 5;
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    String _tmpKey = _cursor.getString(_itemKeyIndex);
                    // Rows whose key has no entry in map are skipped. The lookup uses the exact
                    // string from the cursor.
                    ArrayList<EPGModel> _tmpRelation = (ArrayList) map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        long _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                        long _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
                        String _tmpEpg_channel_id = _cursor.isNull(_cursorIndexOfEpgChannelId) ? null : _cursor.getString(_cursorIndexOfEpgChannelId);
                        String _tmpProgramme_title = _cursor.isNull(_cursorIndexOfProgrammeTitle) ? null : _cursor.getString(_cursorIndexOfProgrammeTitle);
                        long _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
                        long _tmpEnd_time = _cursor.getLong(_cursorIndexOfEndTime);
                        EPGModel _item_2 = new EPGModel(_tmpUid, _tmpConnectionId, _tmpEpg_channel_id, _tmpProgramme_title, _tmpStart_time, _tmpEnd_time);
                        _tmpRelation.add(_item_2);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * A blocking check of a single channel's channel_archive value. Any non-zero value counts as
     * true. If no row matches, or the stream id is null, the result is false.
     */
    @Override
    public boolean isChannelArchived(String streamId, long connectionId) {
        final String sql = "SELECT channel_archive FROM LiveChannelModel WHERE connectionId = ? AND stream_id = ?";
        androidx.room.RoomSQLiteQuery _statment = androidx.room.RoomSQLiteQuery.acquire(sql, 2);
        int _argIndex = 1;
        _statment.bindLong(_argIndex++, connectionId);
        if (streamId == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, streamId);
        }
        // Room raises an error here if the call is made inside a suspending transaction, where a
        // blocking query is not allowed.
        database.assertNotSuspendingTransaction();
        Cursor _cursor = androidx.room.util.DBUtil.query(database, _statment, false, null);
        try {
            // Only the first row is read. If several rows share the connection and stream id, the
            // others are ignored.
            if (_cursor.moveToFirst()) {
                boolean _tmpResult = _cursor.getInt(0) != 0;
                return _tmpResult;
            }
            return false;
        } finally {
            _cursor.close();
            // Releasing the statement returns it to Room's shared pool, and this is done after the
            // cursor is closed, even when reading fails.
            _statment.release();
        }
    }

    /**
     * Returns every channel in a category under the hidden and channel_archive CASEs, with no
     * tv_archive filter and no paging. It takes 9 placeholders. LiveChannelsWithEpgQuery maps the
     * rows.
     */
    @Override
    public Object getCategoryChannelsAll(long connectionId, String streamType, String category,
                                         boolean showHidden, boolean onlyFavourites, String sort,
                                         Continuation c) {
        final String sql = "SELECT * From LiveChannelModel WHERE connectionId = ? AND name LIKE ? " +
                "AND category_id = ? " +
                "AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) " +
                "AND (CASE WHEN (?) THEN channel_archive = 1 OR channel_archive = 0 ELSE channel_archive = 0 END) " +
                "ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, " +
                "CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, " +
                "CASE WHEN (? == 'AtoZ') THEN name END COLLATE NOCASE ASC, " +
                "CASE WHEN (? == 'ZtoA') THEN name END COLLATE NOCASE DESC";
        androidx.room.RoomSQLiteQuery _statment = androidx.room.RoomSQLiteQuery.acquire(sql, 9);
        int _argIndex = 1;
        _statment.bindLong(_argIndex++, connectionId);
        if (streamType == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, streamType);
        }
        if (category == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, category);
        }
        _statment.bindLong(_argIndex++, showHidden ? 1L : 0L);
        _statment.bindLong(_argIndex++, onlyFavourites ? 1L : 0L);
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, 
            new LiveChannelsWithEpgQuery(this, _statment), 
            c);
    }

    /**
     * Counts matching rows in a category. The ORDER BY is kept, so its four sort placeholders
     * still have to be bound, for 10 in all. It has no effect on a single COUNT row.
     * RowIdQueryCall reads the result.
     */
    @Override
    public Object countCategoryChannels(long connectionId, String streamType, String category,
                                        boolean showHidden, boolean onlyFavourites, String sort,
                                        boolean onlyArchived,
                                        Continuation c) {
        final String sql = "SELECT COUNT(*) From LiveChannelModel WHERE connectionId = ? AND name LIKE ? " +
                "AND category_id = ? " +
                "AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) " +
                "AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) " +
                "AND (CASE WHEN (?) THEN channel_archive = 1 OR channel_archive = 0 ELSE channel_archive = 0 END) " +
                "ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, " +
                "CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, " +
                "CASE WHEN (? == 'AtoZ') THEN name END COLLATE NOCASE ASC, " +
                "CASE WHEN (? == 'ZtoA') THEN name END COLLATE NOCASE DESC";
        androidx.room.RoomSQLiteQuery _statment = androidx.room.RoomSQLiteQuery.acquire(sql, 10);
        int _argIndex = 1;
        _statment.bindLong(_argIndex++, connectionId);
        if (streamType == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, streamType);
        }
        if (category == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, category);
        }
        _statment.bindLong(_argIndex++, onlyArchived ? 1L : 0L);
        _statment.bindLong(_argIndex++, showHidden ? 1L : 0L);
        _statment.bindLong(_argIndex++, onlyFavourites ? 1L : 0L);
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, 
            new RowIdQueryCall(this, _statment), 
            c);
    }

    /**
     * Returns the favourite channels that have an epg_channel_id other than empty or 'null'. It
     * has no paging despite its name. Eight placeholders are used, with onlyFavourites filling the
     * channel_archive CASE.
     */
    @Override
    public Object getFavouriteEpgChannelsPage(long connectionId, String streamType, boolean showHidden,
                                              boolean onlyFavourites, String sort,
                                              Continuation c) {
        final String sql = "SELECT * From LiveChannelModel WHERE connectionId = ? AND name LIKE ? " +
                "AND favourite = '1' " +
                "AND epg_channel_id != 'null' AND epg_channel_id != '' " +
                "AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) " +
                "AND (CASE WHEN (?) THEN channel_archive = 1 OR channel_archive = 0 ELSE channel_archive = 0 END) " +
                "ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, " +
                "CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, " +
                "CASE WHEN (? == 'AtoZ') THEN name END COLLATE NOCASE ASC, " +
                "CASE WHEN (? == 'ZtoA') THEN name END COLLATE NOCASE DESC";
        androidx.room.RoomSQLiteQuery _statment = androidx.room.RoomSQLiteQuery.acquire(sql, 8);
        int _argIndex = 1;
        _statment.bindLong(_argIndex++, connectionId);
        if (streamType == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, streamType);
        }
        _statment.bindLong(_argIndex++, showHidden ? 1L : 0L);
        _statment.bindLong(_argIndex++, onlyFavourites ? 1L : 0L);
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, 
            new LiveChannelWithEpgLoader3(this, _statment), 
            c);
    }

    /**
     * Counts favourite channels under three flags. The six ORDER BY CASEs still take six sort
     * bindings, for 11 placeholders. LiveChannelListQuery3 consumes the statement.
     */
    @Override
    public Object countFavouriteChannels(long connectionId, String streamType, boolean showHidden,
                                         boolean onlyFavourites, String sort, boolean onlyArchived,
                                         Continuation c) {
        final String sql = "SELECT COUNT(*) From LiveChannelModel WHERE connectionId = ? AND name LIKE ? " +
                "AND favourite = '1' " +
                "AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) " +
                "AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) " +
                "AND (CASE WHEN (?) THEN channel_archive = 1 OR channel_archive = 0 ELSE channel_archive = 0 END) " +
                "ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, " +
                "CASE WHEN (? == 'NEWEST_TO_OLDEST') THEN num END, " +
                "CASE WHEN (? == 'OLDEST_TO_NEWEST') THEN num END DESC, " +
                "CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, " +
                "CASE WHEN (? == 'AtoZ') THEN name END COLLATE NOCASE ASC, " +
                "CASE WHEN (? == 'ZtoA') THEN name END COLLATE NOCASE DESC";
        androidx.room.RoomSQLiteQuery _statment = androidx.room.RoomSQLiteQuery.acquire(sql, 11);
        int _argIndex = 1;
        _statment.bindLong(_argIndex++, connectionId);
        if (streamType == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, streamType);
        }
        _statment.bindLong(_argIndex++, onlyArchived ? 1L : 0L);
        _statment.bindLong(_argIndex++, showHidden ? 1L : 0L);
        _statment.bindLong(_argIndex++, onlyFavourites ? 1L : 0L);
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, 
            new LiveChannelListQuery3(this, _statment), 
            c);
    }

    /**
     * Follows the same chunking, binding and fill-in-place steps as loadEpgModels, but for
     * EPGModelDescription rows with programme date, title and description.
     */
    public void loadEpgDescriptions(androidx.collection.ArrayMap map) {
        Set _keySet = map.keySet();
        if (_keySet.isEmpty()) return;
        if (map.size() > 999) {
            // Process the keys in chunks of at most 999
            androidx.collection.ArrayMap<String, ArrayList<EPGModelDescription>> _tmpInnerMap = new androidx.collection.ArrayMap<>(999);
            int _mapSize = map.size();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            while (_mapIndex < _mapSize) {
                _tmpInnerMap.put((String) map.keyAt(_mapIndex), (ArrayList<EPGModelDescription>) map.valueAt(_mapIndex));
                _mapIndex++;
                if (++_tmpIndex == 999) {
                    loadEpgDescriptions(_tmpInnerMap);
                    _tmpInnerMap = new androidx.collection.ArrayMap<>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadEpgDescriptions(_tmpInnerMap);
                return;
            }
            return;
        }
        StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        // The eight fixed cursor indexes below (0 to 7) follow the column order in this SELECT.
        _stringBuilder.append("SELECT `uid`,`connectionId`,`epg_channel_id`,`programme_date`,`start_time`,`end_time`,`programme_title`,`programme_desc` FROM `EPGModelDescription` WHERE `epg_channel_id` IN (");
        int _inputSize = _keySet.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        androidx.room.RoomSQLiteQuery _statment = androidx.room.RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
        int _argIndex = 1;
        for (String _item : (Set<String>) _keySet) {
            if (_item == null) {
                _statment.bindNull(_argIndex);
            } else {
                _statment.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        Cursor _cursor = androidx.room.util.DBUtil.query(database, _statment, false, null);
        try {
            int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "epg_channel_id");
            if (_itemKeyIndex == -1) return;
            int _cursorIndexOfUid = 0;
            int _cursorIndexOfConnectionId = 1;
            int _cursorIndexOfEpgChannelId = 2;
            int _cursorIndexOfProgrammeDate = 3;
            int _cursorIndexOfStartTime = 4;
            int _cursorIndexOfEndTime = 5;
            int _cursorIndexOfProgrammeTitle = 6;
            int _cursorIndexOfProgrammeDesc = 7;
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    String _tmpKey = _cursor.getString(_itemKeyIndex);
                    ArrayList<EPGModelDescription> _tmpRelation = (ArrayList) map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        long _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                        long _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
                        String _tmpEpg_channel_id = _cursor.isNull(_cursorIndexOfEpgChannelId) ? null : _cursor.getString(_cursorIndexOfEpgChannelId);
                        String _tmpProgramme_date = _cursor.isNull(_cursorIndexOfProgrammeDate) ? null : _cursor.getString(_cursorIndexOfProgrammeDate);
                        long _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
                        long _tmpEnd_time = _cursor.getLong(_cursorIndexOfEndTime);
                        String _tmpProgramme_title = _cursor.isNull(_cursorIndexOfProgrammeTitle) ? null : _cursor.getString(_cursorIndexOfProgrammeTitle);
                        String _tmpProgramme_desc = _cursor.isNull(_cursorIndexOfProgrammeDesc) ? null : _cursor.getString(_cursorIndexOfProgrammeDesc);
                        EPGModelDescription _item_2 = new EPGModelDescription(_tmpUid, _tmpConnectionId, _tmpEpg_channel_id, _tmpProgramme_date, _tmpStart_time, _tmpEnd_time, _tmpProgramme_title, _tmpProgramme_desc);
                        _tmpRelation.add(_item_2);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns every channel in a category that has a usable epg_channel_id, using four sort keys
     * and 9 placeholders. LiveChannelWithEpgQuery4 maps the rows.
     */
    @Override
    public Object getEpgCategoryChannels(long connectionId, String streamType, String category,
                                         boolean showHidden, boolean hasEpg, String sort,
                                         Continuation c) {
        final String sql = "SELECT * From LiveChannelModel WHERE connectionId = ? AND name LIKE ? " +
                "AND category_id = ? " +
                "AND epg_channel_id != 'null' AND epg_channel_id != '' " +
                "AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) " +
                "AND (CASE WHEN (?) THEN channel_archive = 1 OR channel_archive = 0 ELSE channel_archive = 0 END) " +
                "ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, " +
                "CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, " +
                "CASE WHEN (? == 'AtoZ') THEN name END COLLATE NOCASE ASC, " +
                "CASE WHEN (? == 'ZtoA') THEN name END COLLATE NOCASE DESC";
        androidx.room.RoomSQLiteQuery _statment = androidx.room.RoomSQLiteQuery.acquire(sql, 9);
        int _argIndex = 1;
        _statment.bindLong(_argIndex++, connectionId);
        if (streamType == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, streamType);
        }
        if (category == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, category);
        }
        _statment.bindLong(_argIndex++, showHidden ? 1L : 0L);
        _statment.bindLong(_argIndex++, hasEpg ? 1L : 0L);
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, 
            new LiveChannelWithEpgQuery4(this, _statment), 
            c);
    }

    /**
     * Returns all favourite channels with a usable epg_channel_id, using six sort keys, for 10
     * placeholders. It shares LiveChannelWithEpgQuery4 with getEpgCategoryChannels.
     */
    @Override
    public Object getFavouriteEpgChannelsAll(long connectionId, String streamType, boolean showHidden,
                                             boolean onlyFavourites, String sort,
                                             Continuation c) {
        final String sql = "SELECT * From LiveChannelModel WHERE connectionId = ? AND name LIKE ? " +
                "AND favourite = '1' " +
                "AND epg_channel_id != 'null' AND epg_channel_id != '' " +
                "AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) " +
                "AND (CASE WHEN (?) THEN channel_archive = 1 OR channel_archive = 0 ELSE channel_archive = 0 END) " +
                "ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, " +
                "CASE WHEN (? == 'NEWEST_TO_OLDEST') THEN num END, " +
                "CASE WHEN (? == 'OLDEST_TO_NEWEST') THEN num END DESC, " +
                "CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, " +
                "CASE WHEN (? == 'AtoZ') THEN name END COLLATE NOCASE ASC, " +
                "CASE WHEN (? == 'ZtoA') THEN name END COLLATE NOCASE DESC";
        androidx.room.RoomSQLiteQuery _statment = androidx.room.RoomSQLiteQuery.acquire(sql, 10);
        int _argIndex = 1;
        _statment.bindLong(_argIndex++, connectionId);
        if (streamType == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, streamType);
        }
        _statment.bindLong(_argIndex++, showHidden ? 1L : 0L);
        _statment.bindLong(_argIndex++, onlyFavourites ? 1L : 0L);
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, 
            new LiveChannelWithEpgQuery4(this, _statment), 
            c);
    }

    /**
     * Returns one row per category, with a channel_count_per_group column counting the matching
     * channels. LiveChannelListQuery consumes the statement.
     */
    @Override
    public Object getChannelCountPerGroup(long connectionId, String streamType, boolean showHidden,
                                       boolean onlyFavourites, String sort, boolean onlyArchived,
                                       Continuation c) {
        // GROUP BY category_id gives one row per category. In SQLite the bare * columns come from
        // one row of each group, so name and added in the ORDER BY are that row's values. DEFAULT
        // sorting uses default_category_index.
        final String sql = "SELECT *,COUNT(*) as channel_count_per_group From LiveChannelModel WHERE connectionId = ? AND category_name LIKE ? " +
                "AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) " +
                "AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) " +
                "AND (CASE WHEN (?) THEN channel_archive = 1 OR channel_archive = 0 ELSE channel_archive = 0 END) " +
                "GROUP BY category_id " +
                "ORDER BY CASE WHEN (? == 'DEFAULT') THEN default_category_index END, " +
                "CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, " +
                "CASE WHEN (? == 'AtoZ') THEN name END COLLATE NOCASE ASC, " +
                "CASE WHEN (? == 'ZtoA') THEN name END COLLATE NOCASE DESC";
        androidx.room.RoomSQLiteQuery _statment = androidx.room.RoomSQLiteQuery.acquire(sql, 9);
        int _argIndex = 1;
        _statment.bindLong(_argIndex++, connectionId);
        // Here streamType is matched against category_name, not name. As in the other queries, a
        // null value matches nothing.
        if (streamType == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, streamType);
        }
        _statment.bindLong(_argIndex++, onlyArchived ? 1L : 0L);
        _statment.bindLong(_argIndex++, showHidden ? 1L : 0L);
        _statment.bindLong(_argIndex++, onlyFavourites ? 1L : 0L);
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        if (sort == null) {
            _statment.bindNull(_argIndex++);
        } else {
            _statment.bindString(_argIndex++, sort);
        }
        CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, 
            new LiveChannelListQuery(this, _statment), 
            c);
    }

    // ---- The rest of the live channel DAO (LiveTvDao) that its callers use.

    private static androidx.room.RoomSQLiteQuery query(String sql, Object... args) {
        // Every helper-based query below goes through DaoStatements.query with its SQL and
        // argument array. The number of arguments has to match the number of ? marks.
        return DaoStatements.query(sql, args);
    }

    /**
     * list, first and count differ only in the callable that reads the statement:
     * LiveChannelListQuery, LiveChannelFetcher or FirstLongQuery5. Each runs outside a transaction
     * with a new cancellation signal.
     */
    private Object list(Continuation c, String sql, Object... args) {
        return androidx.room.CoroutinesRoom.execute(database, false, androidx.room.util.DBUtil.createCancellationSignal(), new LiveChannelListQuery(this, query(sql, args)), c);
    }

    private Object first(Continuation c, String sql, Object... args) {
        return androidx.room.CoroutinesRoom.execute(database, false, androidx.room.util.DBUtil.createCancellationSignal(), new LiveChannelFetcher(this, query(sql, args)), c);
    }

    private Object count(Continuation c, String sql, Object... args) {
        return androidx.room.CoroutinesRoom.execute(database, false, androidx.room.util.DBUtil.createCancellationSignal(), new FirstLongQuery5(this, query(sql, args)), c);
    }

    /**
     * Three placeholders in a fixed order: the tv_archive flag, the hidden flag, then the
     * channel_archive flag. The CASE semantics match the ones in getChannelsPage. Arguments for
     * FILTERS have to be supplied in that order.
     */
    private static final String FILTERS = " AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END)"
            + " AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)"
            + " AND (CASE WHEN (?) THEN channel_archive = 1 OR channel_archive = 0 ELSE channel_archive = 0 END)";

    @Override
    public Object insertAll(List items, Continuation c) {
        // Copies items into a new ArrayList before handing them to InsertAllCallable2, and runs
        // the insert inside a write transaction.
        return androidx.room.CoroutinesRoom.execute(database, true, new InsertAllCallable2(this, new ArrayList(items)), c);
    }

    @Override
    public Object insertLiveChannelEntity(com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel item, Continuation c) {
        // Wraps the single entity in a one-element list so that it takes the same transactional
        // insert path as a batch.
        return insertAll(java.util.Collections.singletonList(item), c);
    }

    @Override
    public Object getChannelByConnectionIdAndStreamId(long connectionId, String streamId, Continuation c) {
        // LIMIT 1 returns at most one row, even if several rows share the stream id.
        return first(c, "SELECT * FROM LiveChannelModel WHERE connectionId = ? AND stream_id = ? LIMIT 1", connectionId, streamId);
    }

    @Override
    public Object deleteAllLiveChannelCoroutine(long connectionId, Continuation c) {
        return androidx.room.CoroutinesRoom.execute(database, true, new DeleteByIdCallable3(this, connectionId), c);
    }

    @Override
    public Object getCatchupChannelsByPageIndex(String categoryId, long connectionId, int pageSize, int pageIndex, Continuation c) {
        // pageIndex is bound directly as OFFSET, so it counts rows, not pages. Example: pageSize
        // 20 with pageIndex 40 returns rows 41 to 60 in num order.
        return list(c, "SELECT * FROM LiveChannelModel WHERE connectionId = ? AND category_id = ? AND tv_archive = '1' ORDER BY num LIMIT ? OFFSET ?", connectionId, categoryId, pageSize, pageIndex);
    }

    @Override
    public Object getCategoryListForCatchup(long connectionId, Continuation c) {
        // One row per category that has at least one catchup channel (tv_archive = '1'), ordered
        // by default_category_index. The row chosen from each group is whichever one SQLite picks.
        return list(c, "SELECT * FROM LiveChannelModel WHERE connectionId = ? AND tv_archive = '1' GROUP BY category_id ORDER BY default_category_index", connectionId);
    }

    @Override
    public Object getCategory(long connectionId, Continuation c) {
        return list(c, "SELECT * FROM LiveChannelModel WHERE connectionId = ? GROUP BY category_id ORDER BY default_category_index", connectionId);
    }

    @Override
    public Object getAllChannelBySortStreamId(long connectionId, String streamId, String categoryId, Continuation c) {
        return first(c, "SELECT * FROM LiveChannelModel WHERE connectionId = ? AND stream_id = ? AND category_id = ? LIMIT 1", connectionId, streamId, categoryId);
    }

    @Override
    public Object fetchChannelsFromCategory(long connectionId, String categoryId, String sort, Continuation c) {
        // Selects only stream_id in the chosen order, so StringListQuery6 consumes one string
        // column. sort is passed four times, once per ORDER BY CASE.
        androidx.room.RoomSQLiteQuery statement = query("SELECT stream_id FROM LiveChannelModel WHERE connectionId = ? AND category_id = ?"
                + " ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC,"
                + " CASE WHEN (? == 'AtoZ') THEN name END COLLATE NOCASE ASC, CASE WHEN (? == 'ZtoA') THEN name END COLLATE NOCASE DESC",
                connectionId, categoryId, sort, sort, sort, sort);
        return androidx.room.CoroutinesRoom.execute(database, false, androidx.room.util.DBUtil.createCancellationSignal(), new StringListQuery6(this, statement), c);
    }

    @Override
    public Object getEpgChannelList(long connectionId, boolean isExcludeHidden, boolean showHiddenChannel, int limit, Continuation c) {
        // Keeps channels whose epg_channel_id appears in EPGModelDescription for the same
        // connection, which is why connectionId is bound twice. GROUP BY epg_channel_id leaves one
        // channel per EPG id. isExcludeHidden fills the hidden CASE, and showHiddenChannel fills
        // the channel_archive CASE.
        androidx.room.RoomSQLiteQuery statement = query("SELECT * FROM LiveChannelModel WHERE connectionId = ? AND epg_channel_id IN (SELECT epg_channel_id FROM EPGModelDescription WHERE connectionId = ?)"
                + " AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)"
                + " AND (CASE WHEN (?) THEN channel_archive = 1 OR channel_archive = 0 ELSE channel_archive = 0 END) GROUP BY epg_channel_id ORDER BY num LIMIT ?",
                connectionId, connectionId, isExcludeHidden, showHiddenChannel, limit);
        return androidx.room.CoroutinesRoom.execute(database, false, androidx.room.util.DBUtil.createCancellationSignal(), new LiveChannelWithEpgQuery4(this, statement), c);
    }

    @Override
    public Object getLiveTvByStreamIds(List streamIds, long connectionId, boolean isExcludeHidden, boolean showHiddenChannel, Continuation c) {
        // Builds one ? per stream id between the connection id and the two flag placeholders. For
        // 3 ids the statement has 6 placeholders in all.
        StringBuilder sql = androidx.room.util.StringUtil.newStringBuilder();
        sql.append("SELECT * FROM LiveChannelModel WHERE connectionId = ? AND stream_id IN (");
        androidx.room.util.StringUtil.appendPlaceholders(sql, streamIds.size());
        sql.append(") AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)"
                + " AND (CASE WHEN (?) THEN channel_archive = 1 OR channel_archive = 0 ELSE channel_archive = 0 END)");
        // The argument list has to follow the placeholder order: connection id first, then every
        // stream id in list order, then the hidden flag, then the channel_archive flag.
        ArrayList<Object> args = new ArrayList<>();
        args.add(connectionId);
        args.addAll(streamIds);
        args.add(isExcludeHidden);
        args.add(showHiddenChannel);
        return list(c, sql.toString(), args.toArray());
    }

    @Override
    public Object getLiveTvByKeyword(String keyword, long connectionId, boolean isExcludeHidden, boolean showHiddenChannel, Continuation c) {
        // The keyword is bound unchanged, so a keyword without % or _ matches only a name equal to
        // it, with ASCII case ignored. Rows come back in num order.
        return list(c, "SELECT * FROM LiveChannelModel WHERE connectionId = ? AND name LIKE ?"
                + " AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)"
                + " AND (CASE WHEN (?) THEN channel_archive = 1 OR channel_archive = 0 ELSE channel_archive = 0 END) ORDER BY num",
                connectionId, keyword, isExcludeHidden, showHiddenChannel);
    }

    @Override
    public Object getLiveTvByCategoryId(String categoryId, long connectionId, Continuation c) {
        return list(c, "SELECT * FROM LiveChannelModel WHERE connectionId = ? AND category_id = ? ORDER BY num", connectionId, categoryId);
    }

    @Override
    public Object getLiveTvByIds(String channelId, String streamId, Continuation c) {
        // Compares uid with the channelId string and requires stream_id to match as well. It
        // returns at most one row.
        return first(c, "SELECT * FROM LiveChannelModel WHERE uid = ? AND stream_id = ? LIMIT 1", channelId, streamId);
    }

    @Override
    public Object getLiveTvRandom(long connectionId, boolean isCatchup, int limit, Continuation c) {
        // ORDER BY RANDOM() gives a different sample on each call. When isCatchup is true, only
        // rows with tv_archive '1' can be chosen.
        return list(c, "SELECT * FROM LiveChannelModel WHERE connectionId = ?"
                + " AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) ORDER BY RANDOM() LIMIT ?", connectionId, isCatchup, limit);
    }

    @Override
    public Object getRecentlyAdded(long connectionId, boolean isCatchup, int limit, boolean showHiddenChannel, boolean isExcludeHidden, Continuation c) {
        // The argument order follows FILTERS: isCatchup feeds tv_archive, isExcludeHidden feeds
        // hidden and showHiddenChannel feeds channel_archive. The newest added rows come first.
        return list(c, "SELECT * FROM LiveChannelModel WHERE connectionId = ?" + FILTERS + " ORDER BY added DESC LIMIT ?",
                connectionId, isCatchup, isExcludeHidden, showHiddenChannel, limit);
    }

    @Override
    public Object getRecentlyAddedEPG(long connectionId, int limit, boolean isExcludeHidden, boolean showHiddenChannel, Continuation c) {
        // The tv_archive flag is fixed at false, so archive status is not restricted beyond '1' or
        // '0'. The rows are mapped by LiveChannelWithEpgQuery3.
        androidx.room.RoomSQLiteQuery statement = query("SELECT * FROM LiveChannelModel WHERE connectionId = ?" + FILTERS + " ORDER BY added DESC LIMIT ?",
                connectionId, false, isExcludeHidden, showHiddenChannel, limit);
        return androidx.room.CoroutinesRoom.execute(database, false, androidx.room.util.DBUtil.createCancellationSignal(), new LiveChannelWithEpgQuery3(this, statement), c);
    }

    @Override
    public Object getRecentlyAddedEPGDesc(long connectionId, int isExcludeHidden, int showHiddenChannel, int limit, Continuation c) {
        // The flags arrive as ints and are bound as given. A CASE treats any non-zero value as
        // true, so 2 acts like 1.
        androidx.room.RoomSQLiteQuery statement = query("SELECT * FROM LiveChannelModel WHERE connectionId = ?" + FILTERS + " ORDER BY added DESC LIMIT ?",
                connectionId, false, isExcludeHidden, showHiddenChannel, limit);
        return androidx.room.CoroutinesRoom.execute(database, false, androidx.room.util.DBUtil.createCancellationSignal(), new LiveChannelWithEpgQuery4(this, statement), c);
    }

    @Override
    public Object getRecentlyAddedScopeOff(long connectionId, int isExcludeHidden, int showHiddenChannel, int includeArchive, int limit, Continuation c) {
        // includeArchive fills the tv_archive CASE, ahead of the two int flags, following the
        // FILTERS order.
        return list(c, "SELECT * FROM LiveChannelModel WHERE connectionId = ?" + FILTERS + " ORDER BY added DESC LIMIT ?",
                connectionId, includeArchive, isExcludeHidden, showHiddenChannel, limit);
    }

    @Override
    public Object getTotalCatchupChannels(long connectionId, Continuation c) {
        // Counts catchup channels, those with tv_archive = '1', for the connection. The count
        // helper returns the single COUNT value through FirstLongQuery5.
        return count(c, "SELECT COUNT(*) FROM LiveChannelModel WHERE connectionId = ? AND tv_archive = '1'", connectionId);
    }

    @Override
    public Object getTotalCatchupChannelsForCategory(long connectionId, String categoryId, Continuation c) {
        return count(c, "SELECT COUNT(*) FROM LiveChannelModel WHERE connectionId = ? AND category_id = ? AND tv_archive = '1'", connectionId, categoryId);
    }

    @Override
    public Object getTotalEPGChannels(long connectionId, Continuation c) {
        // connectionId is bound twice, once for the outer table and once for the EPGModel
        // subquery. The subquery's IN list ignores NULL epg_channel_id values.
        return count(c, "SELECT COUNT(*) FROM LiveChannelModel WHERE connectionId = ? AND epg_channel_id IN (SELECT epg_channel_id FROM EPGModel WHERE connectionId = ?)", connectionId, connectionId);
    }

    @Override
    public Object getTotalEPGFavouriteChannels(long connectionId, Continuation c) {
        return count(c, "SELECT COUNT(*) FROM LiveChannelModel WHERE connectionId = ? AND favourite = 1 AND epg_channel_id IN (SELECT epg_channel_id FROM EPGModel WHERE connectionId = ?)", connectionId, connectionId);
    }

    @Override
    public Object updateFavourite(boolean setFavourite, long username, List streamIds, Continuation c) {
        // Updates many stream ids at once inside a write transaction. UpdateFavouritesCallable
        // receives the list, the flag and the id.
        return androidx.room.CoroutinesRoom.execute(database, true, new UpdateFavouritesCallable(this, streamIds, setFavourite, username), c);
    }

    @Override
    public Object updateFavourite(long username, boolean isFavourite, String streamId, String name, Continuation c) {
        // The lambda runs inside a write transaction and passes the flag, id, stream id and name
        // to favouriteByNameStatement, in that order.
        return androidx.room.CoroutinesRoom.execute(database, true, () -> DaoStatements.update(database, favouriteByNameStatement, isFavourite, username, streamId, name), c);
    }

    @Override
    public Object updateFavourite(boolean isFav, long connectionId, Continuation c) {
        // Sets the favourite flag through KeyedFlagUpdateCallable for the whole connection, inside
        // a write transaction.
        return androidx.room.CoroutinesRoom.execute(database, true, new KeyedFlagUpdateCallable(this, isFav, connectionId), c);
    }

    @Override
    public Object updateHidden(boolean isHidden, long username, String streamId, Continuation c) {
        // Binds isHidden, the id and streamId to channelArchiveStatement inside a write
        // transaction.
        return androidx.room.CoroutinesRoom.execute(database, true, () -> DaoStatements.update(database, channelArchiveStatement, isHidden, username, streamId), c);
    }

    @Override
    public Object updateHiddenByCategoryId(boolean isHidden, long username, String categoryId, Continuation c) {
        // Hands the flag, id and category to SetFlagByIdCallable inside a write transaction.
        return androidx.room.CoroutinesRoom.execute(database, true, new SetFlagByIdCallable(this, isHidden, username, categoryId), c);
    }

    @Override
    public Object updateParentalControlByCategoryId(boolean isParentalControlOn, long username, String categoryId, Continuation c) {
        // Binds the parental control flag, the id and the category id to
        // categoryParentalControlStatement inside a write transaction.
        return androidx.room.CoroutinesRoom.execute(database, true, () -> DaoStatements.update(database, categoryParentalControlStatement, isParentalControlOn, username, categoryId), c);
    }

    @Override
    public Object updateWithCount(String profileId, long profileUId, long connectionId, Continuation c) {
        // Passes the profile id, profile uid and connection id to UpdateIntegerCall, which runs
        // inside a write transaction.
        return androidx.room.CoroutinesRoom.execute(database, true, new UpdateIntegerCall(this, profileId, profileUId, connectionId), c);
    }

    @Override
    public final androidx.room.RoomDatabase db() {
        // Returns the same database instance that the constructor stored.
        return database;
    }
}
