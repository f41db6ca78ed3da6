/*
 * Maps every row of a caller-built EPG query into a list of EPGModelDescription objects, in cursor
 * order. Unlike the single-row reader, an empty result gives an empty list rather than null.
 * Column indexes are resolved by name once, before the loop. Text columns keep NULL as null, and
 * the id and time columns are read as longs. The cursor is closed and the query released in
 * finally.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class EpgDescriptionListCallable implements Callable {

  public final ConnectionRepositoryImpl repository;
  public final RoomSQLiteQuery query;

  public EpgDescriptionListCallable(final ConnectionRepositoryImpl repository, final RoomSQLiteQuery query) {
    this.repository = repository;
    this.query = query;
  }

  @Override
  public final Object call() {
    // The cursor is not copied and no cancellation signal is passed, so rows are read straight
    // from the open cursor.
    final Cursor _cursor = DBUtil.query(repository.__db, query, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndex(_cursor, "connectionId");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndex(_cursor, "epg_channel_id");
      final int _cursorIndexOfProgrammeDate = CursorUtil.getColumnIndex(_cursor, "programme_date");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndex(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndex(_cursor, "end_time");
      final int _cursorIndexOfProgrammeTitle = CursorUtil.getColumnIndex(_cursor, "programme_title");
      final int _cursorIndexOfProgrammeDesc = CursorUtil.getColumnIndex(_cursor, "programme_desc");
      // The list is sized from getCount, so adding each row never forces it to regrow.
      final List<EPGModelDescription> _result = new ArrayList<EPGModelDescription>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call moves to row 0, and the loop
      // ends when it returns false.
      while (_cursor.moveToNext()) {
        final EPGModelDescription _item;
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final long _tmpConnectionId;
        _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
        final String _tmpEpgChannelId;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpEpgChannelId = null;
        } else {
          _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        final String _tmpProgrammeDate;
        if (_cursor.isNull(_cursorIndexOfProgrammeDate)) {
          _tmpProgrammeDate = null;
        } else {
          _tmpProgrammeDate = _cursor.getString(_cursorIndexOfProgrammeDate);
        }
        // The start and end columns map to primitive longs and are read without a NULL check.
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final String _tmpProgrammeTitle;
        if (_cursor.isNull(_cursorIndexOfProgrammeTitle)) {
          _tmpProgrammeTitle = null;
        } else {
          _tmpProgrammeTitle = _cursor.getString(_cursorIndexOfProgrammeTitle);
        }
        final String _tmpProgrammeDesc;
        if (_cursor.isNull(_cursorIndexOfProgrammeDesc)) {
          _tmpProgrammeDesc = null;
        } else {
          _tmpProgrammeDesc = _cursor.getString(_cursorIndexOfProgrammeDesc);
        }
        // A new model is built for each row. The argument order must match the EPGModelDescription
        // constructor, the same order used by the single-row reader.
        _item = new EPGModelDescription(_tmpUid,_tmpConnectionId,_tmpEpgChannelId,_tmpProgrammeDate,_tmpStartTime,_tmpEndTime,_tmpProgrammeTitle,_tmpProgrammeDesc);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes first and then the query is released; both steps run on normal return
      // and on exceptions.
      _cursor.close();
      query.release();
    }
  }
}
