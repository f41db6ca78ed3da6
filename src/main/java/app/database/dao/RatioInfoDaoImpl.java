/*
 * Room DAO for RatioInfoModel rows keyed by connection id, stream type, stream id and player type.
 * hasRatioInfo blocks the calling thread. getRatioBy, insertRatio and updateRatio hand their work
 * to CoroutinesRoom.execute along with the caller's continuation. Both writes run inside a
 * transaction and the read does not.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class RatioInfoDaoImpl implements EmptyMarker2 {

    public final RoomDatabase database;

    /**
     * Update statement that updateRatio passes to DaoStatements.update.
     */
    public final RatioUpdateQuery statusDao;

    /**
     * Insert adapter used by insertRatio, and also by DeleteRatioInfoCallable through this field.
     */
    public final RatioInfoInsertAdapter ratioInfoDao;

    public RatioInfoDaoImpl(final PSDatabase database) {
        this.database = database;

        ratioInfoDao = new RatioInfoInsertAdapter(database);

        statusDao = new RatioUpdateQuery(database);

    }

    @Override
    public final boolean hasRatioInfo(final long connectionId, final String streamType, final String streamId,
            final String playerType) {
         boolean _result;
        // EXISTS yields a single value, 0 or 1, so the first column of the first row is the whole
        // answer.
        final String _sql = "SELECT EXISTS(SELECT * FROM RatioInfoModel WHERE connectionId =? AND streamType =? AND streamId = ? AND playerType =?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        _statement.bindLong(1, connectionId);
        // A null argument is bound as SQL NULL, and NULL never satisfies = in SQL. For example, a
        // null streamType makes EXISTS return 0 and the method return false.
        if (streamType == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, streamType);
        }
        if (streamId == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, streamId);
        }
        if (playerType == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindString(4, playerType);
        }
        // Checks that this blocking query is not running inside a suspending transaction before
        // the cursor is opened.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /** The saved ratio, or "" when none is saved for the stream and player. */
    @Override
    public final Object getRatioBy(final long connectionId, final String streamType, final String streamId, final String playerType, final kotlin.coroutines.Continuation continuation) {
        final RoomSQLiteQuery query = DaoStatements.query("SELECT ratio FROM RatioInfoModel WHERE connectionId = ? AND streamType = ? AND streamId = ? AND playerType = ? LIMIT 1", connectionId, streamType, streamId, playerType);
        // Read path: false means no transaction, and the cancellation signal lets the query be
        // stopped if the coroutine is cancelled.
        return androidx.room.CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), () -> {
            Cursor cursor = DBUtil.query(this.database, query, false, null);
            try {
                // Returns the empty string both when no row matches and when the matching row's
                // ratio is NULL.
                return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : "";
            } finally {
                cursor.close();
                query.release();
            }
        }, continuation);
    }

    @Override
    public final Object insertRatio(final com.dorvobex.purplesdk.sdkmodels.entity_models.RatioInfoModel ratioInfoModel, final kotlin.coroutines.Continuation continuation) {
        // true wraps the single insert in a transaction.
        return androidx.room.CoroutinesRoom.execute(this.database, true, () -> {
            this.ratioInfoDao.insert(ratioInfoModel);
            return kotlin.Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Object updateRatio(final String ratio, final long connectionId, final String streamType, final String streamId, final String playerType, final kotlin.coroutines.Continuation continuation) {
        // The arguments go straight through to DaoStatements.update together with statusDao,
        // inside a transaction.
        return androidx.room.CoroutinesRoom.execute(this.database, true, () -> DaoStatements.update(this.database, this.statusDao, ratio, connectionId, streamType, streamId, playerType), continuation);
    }
}
