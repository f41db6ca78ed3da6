/*
 * Runs a prepared Room query on the dao's database and turns at most its first row into one EPG
 * model, or returns null when the query yields no rows. Column positions are looked up by name,
 * the row's fields are copied into locals and passed to the model constructor, and the cursor and
 * query are released in a finally block however the method exits.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class EpgProgrammeQuery2 implements Callable<EPGModel> {
  public final RoomSQLiteQuery query;

  public final EpgDao dao;

  public EpgProgrammeQuery2(final EpgDao dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public EPGModel call() {
    // Passing false and null means the cursor is not copied into memory and there is no
    // cancellation signal, so this live cursor must be closed below.
    final Cursor cursor = DBUtil.query(dao.database, this.query, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
      final int _cursorIndexOfProgrammeTitle = CursorUtil.getColumnIndexOrThrow(cursor, "programme_title");
      final int _cursorIndexOfStartTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
      final int _cursorIndexOfStopTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
      final EPGModel _result;
      if(cursor.moveToFirst()) {
        final long _tmpUid;
        _tmpUid = cursor.getLong(_cursorIndexOfUid);
        final long _tmpConnectionId;
        _tmpConnectionId = cursor.getLong(_cursorIndexOfConnectionId);
        final String _tmpEpgChannelId;
        if (cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpEpgChannelId = null;
        } else {
          _tmpEpgChannelId = cursor.getString(_cursorIndexOfEpgChannelId);
        }
        final String _tmpProgrammeTitle;
        if (cursor.isNull(_cursorIndexOfProgrammeTitle)) {
          _tmpProgrammeTitle = null;
        } else {
          _tmpProgrammeTitle = cursor.getString(_cursorIndexOfProgrammeTitle);
        }
        final long _tmpStartTimeStamp;
        // start_time and end_time are read with getLong, so a NULL in either reaches the model as
        // 0, not null.
        _tmpStartTimeStamp = cursor.getLong(_cursorIndexOfStartTimeStamp);
        final long _tmpStopTimeStamp;
        _tmpStopTimeStamp = cursor.getLong(_cursorIndexOfStopTimeStamp);
        _result = new EPGModel(_tmpUid,_tmpConnectionId,_tmpEpgChannelId,_tmpProgrammeTitle,_tmpStartTimeStamp,_tmpStopTimeStamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // On every exit, including a missing column, the cursor is closed and then the query goes
      // back to Room's pool, so each instance supports one call.
      cursor.close();
      query.release();
    }
  }
}
