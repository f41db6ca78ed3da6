/*
 * Runs a prepared Room query and maps every row into a HistoryModel, returning them as a list in
 * cursor order. call() opens a cursor on the DAO's database, resolves all 13 column positions by
 * name and reads each row. The stream_type text becomes a PSStreamType through EnumParsersKt after
 * the DAO's converters field is dereferenced. The cursor is closed and the query released in
 * finally, so each instance serves one call().
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.database.converters.EnumParsersKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryListQuery implements Callable {
  public final RoomSQLiteQuery query;

  // Its database field is queried. Its converters field must be non-null once a row is mapped,
  // though an empty result never touches it.
  public final HistoryDao database;

  public HistoryListQuery(final HistoryDao database, final RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  @Override
  public final Object call() {
    final Cursor _cursor = DBUtil.query(database.database, query, false, null);
    try {
      // getColumnIndexOrThrow throws if any of these 13 columns is missing, before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfPlayName = CursorUtil.getColumnIndexOrThrow(_cursor, "play_name");
      final int _cursorIndexOfFirstWatchAt = CursorUtil.getColumnIndexOrThrow(_cursor, "first_watch_at");
      final int _cursorIndexOfLastWatchAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_watch_at");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "total_length");
      final int _cursorIndexOfCurrentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "current_length");
      final int _cursorIndexOfPlayingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playing_url");
      final int _cursorIndexOfPlayerType = CursorUtil.getColumnIndexOrThrow(_cursor, "player_type");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      // The list is pre-sized from getCount. With no rows the loop never runs, and an empty list
      // is returned rather than null.
      final List<HistoryModel> _result = new ArrayList<HistoryModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoryModel _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpConnectionId;
        _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
        final PSStreamType _tmpStreamType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfContentType);
        }
        // The result of getClass is discarded; the call only dereferences converters. A null field
        // therefore throws NullPointerException on the first row.
        database.converters.getClass();
        // parseStreamType receives the raw text, possibly null; its handling of null or unknown
        // values is decided there.
        _tmpStreamType = EnumParsersKt.parseStreamType(_tmp);
        final String _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getString(_cursorIndexOfStreamId);
        }
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        final String _tmpPlayName;
        if (_cursor.isNull(_cursorIndexOfPlayName)) {
          _tmpPlayName = null;
        } else {
          _tmpPlayName = _cursor.getString(_cursorIndexOfPlayName);
        }
        // Watch times and lengths are kept as text exactly as stored; no parsing to numbers or
        // dates happens in this mapping.
        final String _tmpFirstWatchAt;
        if (_cursor.isNull(_cursorIndexOfFirstWatchAt)) {
          _tmpFirstWatchAt = null;
        } else {
          _tmpFirstWatchAt = _cursor.getString(_cursorIndexOfFirstWatchAt);
        }
        final String _tmpLastWatchAt;
        if (_cursor.isNull(_cursorIndexOfLastWatchAt)) {
          _tmpLastWatchAt = null;
        } else {
          _tmpLastWatchAt = _cursor.getString(_cursorIndexOfLastWatchAt);
        }
        final String _tmpTotalLength;
        if (_cursor.isNull(_cursorIndexOfTotalLength)) {
          _tmpTotalLength = null;
        } else {
          _tmpTotalLength = _cursor.getString(_cursorIndexOfTotalLength);
        }
        final String _tmpCurrentLength;
        if (_cursor.isNull(_cursorIndexOfCurrentLength)) {
          _tmpCurrentLength = null;
        } else {
          _tmpCurrentLength = _cursor.getString(_cursorIndexOfCurrentLength);
        }
        final String _tmpPlayingUrl;
        if (_cursor.isNull(_cursorIndexOfPlayingUrl)) {
          _tmpPlayingUrl = null;
        } else {
          _tmpPlayingUrl = _cursor.getString(_cursorIndexOfPlayingUrl);
        }
        final String _tmpPlayerType;
        if (_cursor.isNull(_cursorIndexOfPlayerType)) {
          _tmpPlayerType = null;
        } else {
          _tmpPlayerType = _cursor.getString(_cursorIndexOfPlayerType);
        }
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        // This is a positional constructor call. Most arguments are Strings, so a reordering would
        // compile and silently misplace values.
        _item = new HistoryModel(_tmpId,_tmpConnectionId,_tmpStreamType,_tmpStreamId,_tmpSeriesId,_tmpPlayName,_tmpFirstWatchAt,_tmpLastWatchAt,_tmpTotalLength,_tmpCurrentLength,_tmpPlayingUrl,_tmpPlayerType,_tmpCategoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on return and on any exception, closing the cursor before releasing the query.
      _cursor.close();
      query.release();
    }
  }
}
