/*
 * Runs a prepared query and maps at most its first row to a SeriesKeywordFts, returning null when
 * the result is empty. The cursor and query are closed and released whether the call returns or
 * throws.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesKeywordFts;

import java.util.concurrent.Callable;

public final class SeriesKeywordFtsQuery2 implements Callable<SeriesKeywordFts> {
  public final SeriesDao_Impl dao;
  public final RoomSQLiteQuery _query;

  public SeriesKeywordFtsQuery2(SeriesDao_Impl dao, RoomSQLiteQuery _query) {
    this.dao = dao;
    this._query = _query;
  }

  @Override
  public SeriesKeywordFts call() {
    final Cursor _cursor = DBUtil.query(this.dao.database, this._query, false, null);
    try {
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
      final int _cursorIndexOfKeywordId = CursorUtil.getColumnIndexOrThrow(_cursor, "keywordId");
      final int _cursorIndexOfKeywordName = CursorUtil.getColumnIndexOrThrow(_cursor, "keywordName");
      final SeriesKeywordFts _result;
      // Only the first row is read. Any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final long _tmpConnectionId;
        _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
        final String _tmpKeywordId;
        if (_cursor.isNull(_cursorIndexOfKeywordId)) {
          _tmpKeywordId = null;
        } else {
          _tmpKeywordId = _cursor.getString(_cursorIndexOfKeywordId);
        }
        final String _tmpKeywordName;
        if (_cursor.isNull(_cursorIndexOfKeywordName)) {
          _tmpKeywordName = null;
        } else {
          _tmpKeywordName = _cursor.getString(_cursorIndexOfKeywordName);
        }
        // The second constructor argument is always null here, because no column is read for it.
        // connectionId is a primitive read with no NULL check.
        _result = new SeriesKeywordFts(_tmpConnectionId, null, _tmpKeywordId, _tmpKeywordName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      this._query.release();
    }
  }
}
