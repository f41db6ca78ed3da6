/*
 * Runs a query meant to match one EPG entry and turns its first row into an EPGModelDescription,
 * or returns null when there are no rows; any rows after the first are ignored. Column indexes are
 * found by name. The four text columns are checked for NULL before reading, while uid,
 * connectionId, start_time and end_time are read as longs. The cursor is closed and the query
 * released in finally, whether mapping succeeds or throws.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public final class EpgDescriptionCallable implements Callable {
  public final ConnectionRepositoryImpl repository;
  public final RoomSQLiteQuery query;

  public EpgDescriptionCallable(final ConnectionRepositoryImpl repository,
                                    final RoomSQLiteQuery query) {
    this.repository = repository;
    this.query = query;
  }

  @Override
  public final Object call() {
    final RoomDatabase __db = repository.__db;
    final RoomSQLiteQuery __query = query;
    final Cursor _intern = DBUtil.query(__db, __query, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_intern, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndex(_intern, "connectionId");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndex(_intern, "epg_channel_id");
      final int _cursorIndexOfProgrammeDate = CursorUtil.getColumnIndex(_intern, "programme_date");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndex(_intern, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndex(_intern, "end_time");
      final int _cursorIndexOfProgrammeTitle = CursorUtil.getColumnIndex(_intern, "programme_title");
      final int _cursorIndexOfProgrammeDesc = CursorUtil.getColumnIndex(_intern, "programme_desc");
      final EPGModelDescription _result;
      // moveToFirst returns false on an empty result, and that is the only path that makes the
      // result null.
      if (_intern.moveToFirst()) {
        final java.lang.String _tmpEpgChannelId;
        final java.lang.String _tmpProgrammeDate;
        final java.lang.String _tmpProgrammeTitle;
        final java.lang.String _tmpProgrammeDesc;
        final long _tmpUid;
        _tmpUid = _intern.getLong(_cursorIndexOfUid);
        final long _tmpConnectionId;
        _tmpConnectionId = _intern.getLong(_cursorIndexOfConnectionId);
        if (_intern.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpEpgChannelId = null;
        } else {
          _tmpEpgChannelId = _intern.getString(_cursorIndexOfEpgChannelId);
        }
        if (_intern.isNull(_cursorIndexOfProgrammeDate)) {
          _tmpProgrammeDate = null;
        } else {
          _tmpProgrammeDate = _intern.getString(_cursorIndexOfProgrammeDate);
        }
        // start_time and end_time map to primitive longs, so they are read with no NULL check.
        final long _tmpStartTime;
        _tmpStartTime = _intern.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _intern.getLong(_cursorIndexOfEndTime);
        if (_intern.isNull(_cursorIndexOfProgrammeTitle)) {
          _tmpProgrammeTitle = null;
        } else {
          _tmpProgrammeTitle = _intern.getString(_cursorIndexOfProgrammeTitle);
        }
        if (_intern.isNull(_cursorIndexOfProgrammeDesc)) {
          _tmpProgrammeDesc = null;
        } else {
          _tmpProgrammeDesc = _intern.getString(_cursorIndexOfProgrammeDesc);
        }
        // The arguments follow the constructor's order: uid, connectionId, channel id, date,
        // start, end, title, description. Swapping the two longs or any two strings would still
        // compile.
        _result = new EPGModelDescription(_tmpUid,_tmpConnectionId,_tmpEpgChannelId,_tmpProgrammeDate,_tmpStartTime,_tmpEndTime,_tmpProgrammeTitle,_tmpProgrammeDesc);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing and releasing in finally frees the cursor and returns the query even when a read
      // throws midway.
      _intern.close();
      query.release();
    }
  }
}
