/*
 * Runs a Room query on the series dao's database and turns every row into a SeriesKeywordFts entry
 * holding a connection id, series id, keyword id and keyword name. Rows keep cursor order, an
 * empty result gives an empty list, and the cursor and query are released on every exit.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesKeywordFts;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class SeriesKeywordListQuery implements Callable<List<SeriesKeywordFts>> {
  public final RoomSQLiteQuery query;

  public final SeriesDao dao;

  public SeriesKeywordListQuery(final SeriesDao dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<SeriesKeywordFts> call() {
    final Cursor cursor = DBUtil.query(dao.database, this.query, false, null);
    try {
      // No uid column is looked up, so the query needs only these four columns, and any further
      // columns in the result are ignored.
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(cursor, "series_id");
      final int _cursorIndexOfKeywordId = CursorUtil.getColumnIndexOrThrow(cursor, "keywordId");
      final int _cursorIndexOfKeywordName = CursorUtil.getColumnIndexOrThrow(cursor, "keywordName");
      final List<SeriesKeywordFts> _result = new ArrayList(cursor.getCount());
      while(cursor.moveToNext()) {
        final SeriesKeywordFts _item;
        final long _tmpConnectionId;
        // connectionId is the only numeric field and a NULL there reads as 0, while the three text
        // fields keep NULL as null.
        _tmpConnectionId = cursor.getLong(_cursorIndexOfConnectionId);
        final String _tmpSeriesId;
        if (cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = cursor.getString(_cursorIndexOfSeriesId);
        }
        final String _tmpKeywordId;
        if (cursor.isNull(_cursorIndexOfKeywordId)) {
          _tmpKeywordId = null;
        } else {
          _tmpKeywordId = cursor.getString(_cursorIndexOfKeywordId);
        }
        final String _tmpKeywordName;
        if (cursor.isNull(_cursorIndexOfKeywordName)) {
          _tmpKeywordName = null;
        } else {
          _tmpKeywordName = cursor.getString(_cursorIndexOfKeywordName);
        }
        // Arguments bind by position in the order connection, series, keyword id, keyword name.
        _item = new SeriesKeywordFts(_tmpConnectionId,_tmpSeriesId,_tmpKeywordId,_tmpKeywordName);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
      query.release();
    }
  }
}
