/*
 * Runs a Room query on the user-info dao's database and builds one XstreamUserInfoModel from the
 * first row, or returns null when the query yields no rows. Nineteen columns are located by name
 * first. Most are then read as nullable strings, including ports, counts and times, and the two id
 * fields are boxed so a NULL survives as null. dnsId alone is read as a plain int. The cursor is
 * closed and the query released in a finally block.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class XstreamUserInfoQuery implements Callable<XstreamUserInfoModel> {
  /**
   * Bound statement; it is released at the end of call(), so each instance gives one lookup.
   */
  public final RoomSQLiteQuery query;

  public final UserInfoDao dao;

  public XstreamUserInfoQuery(final UserInfoDao dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public XstreamUserInfoModel call() {
    // The result is not copied and has no cancellation signal, so the cursor stays open until the
    // finally block.
    final Cursor cursor = DBUtil.query(dao.database, this.query, false, null);
    try {
      // All nineteen names, dnsId included, must be present in the result; a missing one throws
      // IllegalArgumentException before the row check, so even an empty result then fails instead
      // of returning null.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(cursor, "password");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(cursor, "account_status");
      final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(cursor, "expiry_date");
      // The trial flag comes from the set_is_trial column and stays text, without being converted
      // to a boolean.
      final int _cursorIndexOfIsTrial = CursorUtil.getColumnIndexOrThrow(cursor, "set_is_trial");
      final int _cursorIndexOfActiveConnection = CursorUtil.getColumnIndexOrThrow(cursor, "active_connection");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
      final int _cursorIndexOfMaxConnection = CursorUtil.getColumnIndexOrThrow(cursor, "max_connection");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(cursor, "port");
      final int _cursorIndexOfHttpsPort = CursorUtil.getColumnIndexOrThrow(cursor, "https_port");
      final int _cursorIndexOfServerProtocol = CursorUtil.getColumnIndexOrThrow(cursor, "server_protocol");
      final int _cursorIndexOfRtmpPort = CursorUtil.getColumnIndexOrThrow(cursor, "rtmp_port");
      final int _cursorIndexOfTimestampNow = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp_now");
      final int _cursorIndexOfTimeNow = CursorUtil.getColumnIndexOrThrow(cursor, "time_now");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
      final int _cursorIndexOfProfileUID = CursorUtil.getColumnIndexOrThrow(cursor, "dnsId");
      final XstreamUserInfoModel _result;
      // Only the first row is decoded; further rows are ignored, and no row at all gives null.
      if(cursor.moveToFirst()) {
        // uid goes into a boxed Integer and connectionId into a boxed Long, so these NULL checks
        // can pass a real null; a plain getInt would have turned NULL into 0.
        final Integer _tmpUid;
        if (cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = cursor.getInt(_cursorIndexOfUid);
        }
        final Long _tmpConnectionId;
        if (cursor.isNull(_cursorIndexOfConnectionId)) {
          _tmpConnectionId = null;
        } else {
          _tmpConnectionId = cursor.getLong(_cursorIndexOfConnectionId);
        }
        final String _tmpUsername;
        if (cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpPassword;
        if (cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = cursor.getString(_cursorIndexOfPassword);
        }
        final String _tmpAccountStatus;
        if (cursor.isNull(_cursorIndexOfAccountStatus)) {
          _tmpAccountStatus = null;
        } else {
          _tmpAccountStatus = cursor.getString(_cursorIndexOfAccountStatus);
        }
        final String _tmpExpiryDate;
        if (cursor.isNull(_cursorIndexOfExpiryDate)) {
          _tmpExpiryDate = null;
        } else {
          _tmpExpiryDate = cursor.getString(_cursorIndexOfExpiryDate);
        }
        final String _tmpIsTrial;
        if (cursor.isNull(_cursorIndexOfIsTrial)) {
          _tmpIsTrial = null;
        } else {
          _tmpIsTrial = cursor.getString(_cursorIndexOfIsTrial);
        }
        final String _tmpActiveConnection;
        if (cursor.isNull(_cursorIndexOfActiveConnection)) {
          _tmpActiveConnection = null;
        } else {
          _tmpActiveConnection = cursor.getString(_cursorIndexOfActiveConnection);
        }
        final String _tmpCreatedAt;
        if (cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpMaxConnection;
        if (cursor.isNull(_cursorIndexOfMaxConnection)) {
          _tmpMaxConnection = null;
        } else {
          _tmpMaxConnection = cursor.getString(_cursorIndexOfMaxConnection);
        }
        final String _tmpTimezone;
        if (cursor.isNull(_cursorIndexOfTimezone)) {
          _tmpTimezone = null;
        } else {
          _tmpTimezone = cursor.getString(_cursorIndexOfTimezone);
        }
        // Ports stay text: a stored 8080 arrives as "8080" and is not parsed or range-checked
        // here.
        final String _tmpPort;
        if (cursor.isNull(_cursorIndexOfPort)) {
          _tmpPort = null;
        } else {
          _tmpPort = cursor.getString(_cursorIndexOfPort);
        }
        final String _tmpHttpsPort;
        if (cursor.isNull(_cursorIndexOfHttpsPort)) {
          _tmpHttpsPort = null;
        } else {
          _tmpHttpsPort = cursor.getString(_cursorIndexOfHttpsPort);
        }
        final String _tmpServerProtocol;
        if (cursor.isNull(_cursorIndexOfServerProtocol)) {
          _tmpServerProtocol = null;
        } else {
          _tmpServerProtocol = cursor.getString(_cursorIndexOfServerProtocol);
        }
        final String _tmpRtmpPort;
        if (cursor.isNull(_cursorIndexOfRtmpPort)) {
          _tmpRtmpPort = null;
        } else {
          _tmpRtmpPort = cursor.getString(_cursorIndexOfRtmpPort);
        }
        // timestamp_now and time_now are copied as stored strings, with no parsing or time-zone
        // handling.
        final String _tmpTimestampNow;
        if (cursor.isNull(_cursorIndexOfTimestampNow)) {
          _tmpTimestampNow = null;
        } else {
          _tmpTimestampNow = cursor.getString(_cursorIndexOfTimestampNow);
        }
        final String _tmpTimeNow;
        if (cursor.isNull(_cursorIndexOfTimeNow)) {
          _tmpTimeNow = null;
        } else {
          _tmpTimeNow = cursor.getString(_cursorIndexOfTimeNow);
        }
        final String _tmpMyUrl;
        if (cursor.isNull(_cursorIndexOfUrl)) {
          _tmpMyUrl = null;
        } else {
          _tmpMyUrl = cursor.getString(_cursorIndexOfUrl);
        }
        final int _tmpProfileUid;
        // dnsId has no NULL check, so a NULL there becomes 0 rather than null.
        _tmpProfileUid = cursor.getInt(_cursorIndexOfProfileUID);
        // The nineteen arguments are positional and must follow the constructor's parameter order,
        // with the dnsId value last.
        _result = new XstreamUserInfoModel(_tmpUid,_tmpConnectionId,_tmpUsername,_tmpPassword,_tmpAccountStatus,_tmpExpiryDate,_tmpIsTrial,_tmpActiveConnection,_tmpCreatedAt,_tmpMaxConnection,_tmpTimezone,_tmpPort,_tmpHttpsPort,_tmpServerProtocol,_tmpRtmpPort,_tmpTimestampNow,_tmpTimeNow,_tmpMyUrl,_tmpProfileUid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every exit, including the null result and a failed column lookup: the cursor is
      // closed first, then the query is released to Room's pool.
      cursor.close();
      query.release();
    }
  }
}
