/*
 * Runs a prepared Room query on the owning DAO's database and turns the first result row into one
 * DownloadingFailureLogModel, or returns null when the query yields no rows. All the work happens
 * in call(), which owns both the cursor and the statement and frees them before it returns. Once
 * the statement is released it cannot be reused, so each instance serves a single call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.DownloadingFailureLogModel;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class DownloadingFailureLogLoader implements Callable {
  /**
   * This is the query the caller prepared. The finally block in call() releases it back to Room,
   * so it is not valid for a second call().
   */
  public final RoomSQLiteQuery _statement;

  public final ContentDao this$0;

  public DownloadingFailureLogLoader(ContentDao dao,
      RoomSQLiteQuery statement) {
    this.this$0 = dao;
    this._statement = statement;
  }

  @Override
  public final Object call() {
    // The third argument is false, so Room is not asked to copy the cursor. At most one row is
    // read, going forward only.
    Cursor _cursor = DBUtil.query(this$0.database, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any reading. Because of this, the
      // order of columns in the SELECT does not matter.
      int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
      int _cursorIndexOfConnectionId = CursorUtil.getColumnIndex(_cursor, "connectionId");
      int _cursorIndexOfStreamType = CursorUtil.getColumnIndex(_cursor, "streamType");
      int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
      int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndex(_cursor, "errorMessage");
      int _cursorIndexOfUserMessage = CursorUtil.getColumnIndex(_cursor, "userMessage");
      int _cursorIndexOfTimestamp = CursorUtil.getColumnIndex(_cursor, "timestamp");
      int _cursorIndexOfExtraData = CursorUtil.getColumnIndex(_cursor, "extraData");
      DownloadingFailureLogModel _result;
      // Only the first row is read and any further rows are ignored. An empty result produces
      // null, not an exception.
      if (_cursor.moveToFirst()) {
        final int _tmpUid;
        // uid, connectionId and timestamp are primitives and are read without a NULL check. The
        // nullable text columns turn SQL NULL into Java null explicitly.
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final long _tmpConnectionId;
        _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
        final String _tmpStreamType;
        if (_cursor.isNull(_cursorIndexOfStreamType)) {
          _tmpStreamType = null;
        } else {
          _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpErrorMessage;
        if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
          _tmpErrorMessage = null;
        } else {
          _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        }
        final String _tmpUserMessage;
        if (_cursor.isNull(_cursorIndexOfUserMessage)) {
          _tmpUserMessage = null;
        } else {
          _tmpUserMessage = _cursor.getString(_cursorIndexOfUserMessage);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpExtraData;
        if (_cursor.isNull(_cursorIndexOfExtraData)) {
          _tmpExtraData = null;
        } else {
          _tmpExtraData = _cursor.getString(_cursorIndexOfExtraData);
        }
        // Arguments are positional, so their order must match the model's constructor. Several
        // neighbouring arguments are Strings, so a swapped pair would compile and fill the wrong
        // fields.
        _result = new DownloadingFailureLogModel(_tmpUid,_tmpConnectionId,_tmpStreamType,_tmpUrl,_tmpErrorMessage,_tmpUserMessage,_tmpTimestamp,_tmpExtraData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
