/*
 * Runs a caller-prepared query through EpgDao's database and collects every result row, in cursor
 * order, into a list of EPGModel. The positions of the six columns are resolved by name once, then
 * each row is read into a new model. The cursor is closed and the query released in finally, so an
 * instance serves a single call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EpgListQuery implements Callable<List<EPGModel>> {
  public final RoomSQLiteQuery query;

  // Supplies the database the query runs against.
  public final EpgDao dao;

  public EpgListQuery(EpgDao dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  // Returns an empty list, never null, when the query yields no rows.
  @Override
  public List<EPGModel> call() {
    // No in-memory copy and no cancellation signal, so the live cursor must be closed below.
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
      final int _cursorIndexOfProgrammeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "programme_title");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      // Sized to the row count so that adding each row never has to grow the list.
      final List<EPGModel> _result = new ArrayList<EPGModel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once and skips the
      // loop entirely on an empty result.
      while (_cursor.moveToNext()) {
        final EPGModel _item;
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final long _tmpConnectionId;
        _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        final String _tmpProgramme_title;
        if (_cursor.isNull(_cursorIndexOfProgrammeTitle)) {
          _tmpProgramme_title = null;
        } else {
          _tmpProgramme_title = _cursor.getString(_cursorIndexOfProgrammeTitle);
        }
        final long _tmpStart_time;
        // The start and end times are raw longs with no null check, so a NULL would read as 0.
        _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEnd_time;
        _tmpEnd_time = _cursor.getLong(_cursorIndexOfEndTime);
        _item = new EPGModel(_tmpUid,_tmpConnectionId,_tmpEpg_channel_id,_tmpProgramme_title,_tmpStart_time,_tmpEnd_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing happen even on an exception; the released query must not be used
      // again.
      _cursor.close();
      query.release();
    }
  }
}
