/*
 * Runs a prepared Room query once and turns its first row, if there is one, into a HistoryModel,
 * or returns null when the query yields no rows. Column positions are looked up by name before any
 * row is read, so the query may select its columns in any order but must include all thirteen
 * names used here. Any rows after the first are ignored. The cursor is closed and the query
 * released in finally, so a fresh query object is needed for every call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import app.database.converters.EnumParsersKt;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class HistoryModelQuery implements Callable {
    /**
     * Prepared query with its arguments already bound; this object takes ownership and releases it
     * at the end of call, so it must not be run again afterwards.
     */
    public final RoomSQLiteQuery query;
    /**
     * DAO whose database field supplies the Room database the query runs against.
     */
    public final HistoryDao database;

    public HistoryModelQuery(HistoryDao playlistDatabase, RoomSQLiteQuery roomSqlQuery) {
        this.database = playlistDatabase;
        this.query = roomSqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        HistoryModel _result;
        // The final false argument is passed unchanged to DBUtil.query, and the null is its
        // last argument.
        Cursor _queryResult = DBUtil.query(this.database.database, this.query, false, null);
        try {
            // getColumnIndexOrThrow throws when a name is absent, before any row is read, so a
            // query missing, say, category_id fails outright instead of yielding a partly filled
            // model.
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_queryResult, "uid");
            int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_queryResult, "connectionId");
            int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_queryResult, "stream_type");
            int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_queryResult, "stream_id");
            int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_queryResult, "series_id");
            int _cursorIndexOfPlayName = CursorUtil.getColumnIndexOrThrow(_queryResult, "play_name");
            int _cursorIndexOfFirstWatchAt = CursorUtil.getColumnIndexOrThrow(_queryResult, "first_watch_at");
            int _cursorIndexOfLastWatchAt = CursorUtil.getColumnIndexOrThrow(_queryResult, "last_watch_at");
            int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_queryResult, "total_length");
            int _cursorIndexOfCurrentLength = CursorUtil.getColumnIndexOrThrow(_queryResult, "current_length");
            int _cursorIndexOfPlayingUrl = CursorUtil.getColumnIndexOrThrow(_queryResult, "playing_url");
            int _cursorIndexOfPlayerType = CursorUtil.getColumnIndexOrThrow(_queryResult, "player_type");
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_queryResult, "category_id");
            // Only the first row is read; an empty cursor gives a null result rather than an
            // exception.
            if (_queryResult.moveToFirst()) {
                // uid and connectionId are read as primitive longs with no isNull check, unlike
                // every column after them.
                long _tmpUid = _queryResult.getLong(_cursorIndexOfUid);
                long _tmpConnectionId = _queryResult.getLong(_cursorIndexOfConnectionId);
                // _tmp holds category_id and stays null unless that column has a value in the row.
                String _tmp = null;
                String _tmpStreamType = _queryResult.isNull(_cursorIndexOfStreamType) ? null : _queryResult.getString(_cursorIndexOfStreamType);
                // parseStreamType maps the stored text to a PSStreamType; a NULL column reaches it
                // as null.
                PSStreamType _tmpStreamType2 = EnumParsersKt.parseStreamType(_tmpStreamType);
                String _tmpStreamId = _queryResult.isNull(_cursorIndexOfStreamId) ? null : _queryResult.getString(_cursorIndexOfStreamId);
                String _tmpSeriesId = _queryResult.isNull(_cursorIndexOfSeriesId) ? null : _queryResult.getString(_cursorIndexOfSeriesId);
                String _tmpPlayName = _queryResult.isNull(_cursorIndexOfPlayName) ? null : _queryResult.getString(_cursorIndexOfPlayName);
                // Watch times and lengths are kept as text exactly as stored; nothing here parses
                // them into numbers.
                String _tmpFirstWatchAt = _queryResult.isNull(_cursorIndexOfFirstWatchAt) ? null : _queryResult.getString(_cursorIndexOfFirstWatchAt);
                String _tmpLastWatchAt = _queryResult.isNull(_cursorIndexOfLastWatchAt) ? null : _queryResult.getString(_cursorIndexOfLastWatchAt);
                String _tmpTotalLength = _queryResult.isNull(_cursorIndexOfTotalLength) ? null : _queryResult.getString(_cursorIndexOfTotalLength);
                String _tmpCurrentLength = _queryResult.isNull(_cursorIndexOfCurrentLength) ? null : _queryResult.getString(_cursorIndexOfCurrentLength);
                String _tmpPlayingUrl = _queryResult.isNull(_cursorIndexOfPlayingUrl) ? null : _queryResult.getString(_cursorIndexOfPlayingUrl);
                String _tmpPlayerType = _queryResult.isNull(_cursorIndexOfPlayerType) ? null : _queryResult.getString(_cursorIndexOfPlayerType);
                if (!_queryResult.isNull(_cursorIndexOfCategoryId)) {
                    _tmp = _queryResult.getString(_cursorIndexOfCategoryId);
                }
                // Argument order must match the HistoryModel constructor; category_id, held in
                // _tmp, goes last.
                _result = new HistoryModel(_tmpUid, _tmpConnectionId, _tmpStreamType2, _tmpStreamId, _tmpSeriesId, _tmpPlayName, _tmpFirstWatchAt, _tmpLastWatchAt, _tmpTotalLength, _tmpCurrentLength, _tmpPlayingUrl, _tmpPlayerType, _tmp);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing and releasing run even when a column lookup throws, so an exception never
            // leaves the cursor open.
            _queryResult.close();
            this.query.release();
        }
    }
}
