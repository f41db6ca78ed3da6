/*
 * Runs one prepared Room query against the database held by a ConnectionInfoDao and turns every
 * result row into a ConnectionInfoModel. call() first resolves the index of each expected column
 * by name, then walks the cursor once. Text columns are read with a null check, integer flags with
 * a nonzero test, and the three enum-typed columns are handed to the DAO's converter. The callable
 * owns its query: call() closes the cursor and releases the query whether it finishes or fails, so
 * each instance should be called only once.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Executes a query and maps every row to a {@link ConnectionInfoModel}, returning them as a {@link List}.
 */
public final class ConnectionInfoQueryCallable implements Callable<List<ConnectionInfoModel>> {
  /**
   * Statement to execute. call() releases it in its finally block, so after one call it must not
   * be executed or read again through this instance.
   */
  public final RoomSQLiteQuery query;

  /**
   * Supplies both the database the query runs on (dao.db) and the converter that turns stored
   * strings into PSConnectionType, PSLoginType and PSPlaylistType values.
   */
  public final ConnectionInfoDao dao;

  /**
   * Only stores the two references. Nothing touches the database until call() runs, so building
   * the callable costs nothing and opens no cursor.
   */
  public ConnectionInfoQueryCallable(final ConnectionInfoDao dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  /**
   * Returns one model per row, in cursor order. An empty result yields an empty list, never null.
   * If a column is missing, getColumnIndexOrThrow throws IllegalArgumentException before any row
   * is read, and the finally block still closes the cursor and releases the query.
   */
  @Override
  public List<ConnectionInfoModel> call() {
    // maybeCopy is false, so rows are read straight from the returned cursor rather than from a
    // copied one. The null cancellation signal means the query cannot be cancelled from outside
    // once started.
    final Cursor cursor = DBUtil.query(dao.db, query, false, null);
    try {
      // Indexes are looked up once by column name, so the row loop below reads by position and
      // does not depend on the column order of the SELECT. Every name here must exist in the
      // result set or the lookup throws.
      final int uid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
      final int playlistName = CursorUtil.getColumnIndexOrThrow(cursor, "playlistName");
      final int type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
      final int online = CursorUtil.getColumnIndexOrThrow(cursor, "online");
      final int domainUrl = CursorUtil.getColumnIndexOrThrow(cursor, "domainUrl");
      final int epgUrl = CursorUtil.getColumnIndexOrThrow(cursor, "epgUrl");
      final int vodUrl = CursorUtil.getColumnIndexOrThrow(cursor, "vodUrl");
      final int username = CursorUtil.getColumnIndexOrThrow(cursor, "username");
      final int password = CursorUtil.getColumnIndexOrThrow(cursor, "password");
      final int epgMode = CursorUtil.getColumnIndexOrThrow(cursor, "epgMode");
      final int createdDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
      final int lastLoginDate = CursorUtil.getColumnIndexOrThrow(cursor, "lastLoginDate");
      final int expireDate = CursorUtil.getColumnIndexOrThrow(cursor, "expireDate");
      final int epgOffset = CursorUtil.getColumnIndexOrThrow(cursor, "epgOffset");
      // Stored column names are not uniformly camelCase; this one uses snake case. A renamed
      // column must be updated here under its stored name.
      final int groupChannelNumbering = CursorUtil.getColumnIndexOrThrow(cursor, "group_channel_numbering");
      final int lastLogin = CursorUtil.getColumnIndexOrThrow(cursor, "lastLogin");
      final int userAgent = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
      final int resolveBeforeDomain = CursorUtil.getColumnIndexOrThrow(cursor, "resolveBeforeDomain");
      final int codeLoginData = CursorUtil.getColumnIndexOrThrow(cursor, "codeLoginData");
      // The stored column codeModeToken feeds the value the model constructor receives as
      // rawTokenData. The local is named after the argument, not the column.
      final int rawTokenData = CursorUtil.getColumnIndexOrThrow(cursor, "codeModeToken");
      final int isDefaultLoginProfile = CursorUtil.getColumnIndexOrThrow(cursor, "isDefaultLoginProfile");
      final int isMainProfile = CursorUtil.getColumnIndexOrThrow(cursor, "isMainProfile");
      final int isSubProfile = CursorUtil.getColumnIndexOrThrow(cursor, "isSubProfile");
      final int parentProfileId = CursorUtil.getColumnIndexOrThrow(cursor, "parentProfileId");
      final int subProfileId = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileId");
      final int subProfileName = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileName");
      final int isDefaultSubLoginProfile = CursorUtil.getColumnIndexOrThrow(cursor, "isDefaultSubLoginProfile");
      final int lastSubProfileLogin = CursorUtil.getColumnIndexOrThrow(cursor, "lastSubProfileLogin");
      final int subProfileIcName = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileIcName");
      final int deletedFromLocal = CursorUtil.getColumnIndexOrThrow(cursor, "deletedFromLocal");
      final int isDeletedFromServer = CursorUtil.getColumnIndexOrThrow(cursor, "isDeletedFromServer");
      final int loginType = CursorUtil.getColumnIndexOrThrow(cursor, "loginType");
      final int playlistType = CursorUtil.getColumnIndexOrThrow(cursor, "playlistType");
      final int loginCode = CursorUtil.getColumnIndexOrThrow(cursor, "loginCode");
      final int playlistId = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
      final int profileColor = CursorUtil.getColumnIndexOrThrow(cursor, "profileColor");
      final int userId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
      final int userPlaylistType = CursorUtil.getColumnIndexOrThrow(cursor, "userPlaylistType");
      final int resellerCode = CursorUtil.getColumnIndexOrThrow(cursor, "resellerCode");
      final int dnsId = CursorUtil.getColumnIndexOrThrow(cursor, "dnsId");
      final int liveDns = CursorUtil.getColumnIndexOrThrow(cursor, "liveDns");
      final int epgDns = CursorUtil.getColumnIndexOrThrow(cursor, "epgDns");
      final int movieDns = CursorUtil.getColumnIndexOrThrow(cursor, "movieDns");
      final int seriesDns = CursorUtil.getColumnIndexOrThrow(cursor, "seriesDns");
      final int catchupDns = CursorUtil.getColumnIndexOrThrow(cursor, "catchupDns");
      final int sportGuideDns = CursorUtil.getColumnIndexOrThrow(cursor, "sportGuideDns");
      // Presized with the row count so adding rows never regrows the backing array. With zero rows
      // the loop body never runs and this empty list is returned.
      final List<ConnectionInfoModel> _result = new ArrayList<ConnectionInfoModel>(cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // returns false after the last.
      while (cursor.moveToNext()) {
        final long _tmpUid;
        // Numeric columns such as uid, the dates and the ids are read with getLong or getInt
        // directly, without the isNull check the text columns get.
        _tmpUid = cursor.getLong(uid);
        final String _tmpPlaylistName;
        // Each text column is tested with isNull first, so a SQL NULL becomes a Java null instead
        // of being passed through getString.
        if (cursor.isNull(playlistName)) {
          _tmpPlaylistName = null;
        } else {
          _tmpPlaylistName = cursor.getString(playlistName);
        }
        final PSConnectionType _tmpType;
        final String _tmp;
        if (cursor.isNull(type)) {
          _tmp = null;
        } else {
          _tmp = cursor.getString(type);
        }
        // The raw string, possibly null, goes to the DAO's converter. The converter alone decides
        // which PSConnectionType a given or missing value becomes.
        _tmpType = dao.converter.parseConnectionType(_tmp);
        final boolean _tmpOnline;
        final int _tmp_1;
        _tmp_1 = cursor.getInt(online);
        // Flags are stored as integers: 0 maps to false and any other value to true, so 1 and 2
        // both give true.
        _tmpOnline = _tmp_1 != 0;
        final String _tmpDomainUrl;
        if (cursor.isNull(domainUrl)) {
          _tmpDomainUrl = null;
        } else {
          _tmpDomainUrl = cursor.getString(domainUrl);
        }
        final String _tmpEpgUrl;
        if (cursor.isNull(epgUrl)) {
          _tmpEpgUrl = null;
        } else {
          _tmpEpgUrl = cursor.getString(epgUrl);
        }
        final String _tmpVodUrl;
        if (cursor.isNull(vodUrl)) {
          _tmpVodUrl = null;
        } else {
          _tmpVodUrl = cursor.getString(vodUrl);
        }
        final String _tmpUsername;
        if (cursor.isNull(username)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = cursor.getString(username);
        }
        final String _tmpPassword;
        if (cursor.isNull(password)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = cursor.getString(password);
        }
        final String _tmpEpgMode;
        if (cursor.isNull(epgMode)) {
          _tmpEpgMode = null;
        } else {
          _tmpEpgMode = cursor.getString(epgMode);
        }
        final long _tmpCreatedDate;
        // Dates are kept as the raw long from the column; no unit or time-zone conversion happens
        // here.
        _tmpCreatedDate = cursor.getLong(createdDate);
        final long _tmpLastLoginDate;
        _tmpLastLoginDate = cursor.getLong(lastLoginDate);
        final long _tmpExpireDate;
        _tmpExpireDate = cursor.getLong(expireDate);
        final String _tmpEpgOffset;
        if (cursor.isNull(epgOffset)) {
          _tmpEpgOffset = null;
        } else {
          _tmpEpgOffset = cursor.getString(epgOffset);
        }
        final String _tmpGroupChannelNumbering;
        if (cursor.isNull(groupChannelNumbering)) {
          _tmpGroupChannelNumbering = null;
        } else {
          _tmpGroupChannelNumbering = cursor.getString(groupChannelNumbering);
        }
        final boolean _tmpLastLogin;
        final int _tmp_2;
        _tmp_2 = cursor.getInt(lastLogin);
        _tmpLastLogin = _tmp_2 != 0;
        final String _tmpUserAgent;
        if (cursor.isNull(userAgent)) {
          _tmpUserAgent = null;
        } else {
          _tmpUserAgent = cursor.getString(userAgent);
        }
        final String _tmpResolveBeforeDomain;
        if (cursor.isNull(resolveBeforeDomain)) {
          _tmpResolveBeforeDomain = null;
        } else {
          _tmpResolveBeforeDomain = cursor.getString(resolveBeforeDomain);
        }
        final String _tmpCodeLoginData;
        if (cursor.isNull(codeLoginData)) {
          _tmpCodeLoginData = null;
        } else {
          _tmpCodeLoginData = cursor.getString(codeLoginData);
        }
        final String _tmpRawTokenData;
        if (cursor.isNull(rawTokenData)) {
          _tmpRawTokenData = null;
        } else {
          _tmpRawTokenData = cursor.getString(rawTokenData);
        }
        final boolean _tmpIsDefaultLoginProfile;
        final int _tmp_3;
        _tmp_3 = cursor.getInt(isDefaultLoginProfile);
        _tmpIsDefaultLoginProfile = _tmp_3 != 0;
        final boolean _tmpIsMainProfile;
        final int _tmp_4;
        _tmp_4 = cursor.getInt(isMainProfile);
        _tmpIsMainProfile = _tmp_4 != 0;
        final boolean _tmpIsSubProfile;
        final int _tmp_5;
        _tmp_5 = cursor.getInt(isSubProfile);
        _tmpIsSubProfile = _tmp_5 != 0;
        final long _tmpParentProfileId;
        _tmpParentProfileId = cursor.getLong(parentProfileId);
        final String _tmpSubProfileId;
        if (cursor.isNull(subProfileId)) {
          _tmpSubProfileId = null;
        } else {
          _tmpSubProfileId = cursor.getString(subProfileId);
        }
        final String _tmpSubProfileName;
        if (cursor.isNull(subProfileName)) {
          _tmpSubProfileName = null;
        } else {
          _tmpSubProfileName = cursor.getString(subProfileName);
        }
        final boolean _tmpIsDefaultSubLoginProfile;
        final int _tmp_6;
        _tmp_6 = cursor.getInt(isDefaultSubLoginProfile);
        _tmpIsDefaultSubLoginProfile = _tmp_6 != 0;
        final boolean _tmpLastSubProfileLogin;
        final int _tmp_7;
        _tmp_7 = cursor.getInt(lastSubProfileLogin);
        _tmpLastSubProfileLogin = _tmp_7 != 0;
        final String _tmpSubProfileIcName;
        if (cursor.isNull(subProfileIcName)) {
          _tmpSubProfileIcName = null;
        } else {
          _tmpSubProfileIcName = cursor.getString(subProfileIcName);
        }
        // deletedFromLocal is read as a string, while isDeletedFromServer below is read as an
        // integer flag. The two deletion markers therefore reach the model with different types.
        final String _tmpDeletedFromLocal;
        if (cursor.isNull(deletedFromLocal)) {
          _tmpDeletedFromLocal = null;
        } else {
          _tmpDeletedFromLocal = cursor.getString(deletedFromLocal);
        }
        final boolean _tmpIsDeletedFromServer;
        final int _tmp_8;
        _tmp_8 = cursor.getInt(isDeletedFromServer);
        _tmpIsDeletedFromServer = _tmp_8 != 0;
        final PSLoginType _tmpLoginType;
        final String _tmp_9;
        if (cursor.isNull(loginType)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = cursor.getString(loginType);
        }
        // Follows the same path as the connection type: the stored string, or null, goes through
        // parseLoginType.
        _tmpLoginType = dao.converter.parseLoginType(_tmp_9);
        final PSPlaylistType _tmpPlaylistTypeValue;
        final String _tmp_10;
        if (cursor.isNull(playlistType)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = cursor.getString(playlistType);
        }
        // parsePlaylistType fills the enum-typed playlist value. The separate userPlaylistType
        // column further down stays a plain string and is not converted.
        _tmpPlaylistTypeValue = dao.converter.parsePlaylistType(_tmp_10);
        final String _tmpLoginCode;
        if (cursor.isNull(loginCode)) {
          _tmpLoginCode = null;
        } else {
          _tmpLoginCode = cursor.getString(loginCode);
        }
        final String _tmpPlaylistId;
        if (cursor.isNull(playlistId)) {
          _tmpPlaylistId = null;
        } else {
          _tmpPlaylistId = cursor.getString(playlistId);
        }
        final String _tmpProfileColor;
        if (cursor.isNull(profileColor)) {
          _tmpProfileColor = null;
        } else {
          _tmpProfileColor = cursor.getString(profileColor);
        }
        final String _tmpUserId;
        if (cursor.isNull(userId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = cursor.getString(userId);
        }
        final String _tmpUserPlaylistType;
        if (cursor.isNull(userPlaylistType)) {
          _tmpUserPlaylistType = null;
        } else {
          _tmpUserPlaylistType = cursor.getString(userPlaylistType);
        }
        final String _tmpResellerCode;
        if (cursor.isNull(resellerCode)) {
          _tmpResellerCode = null;
        } else {
          _tmpResellerCode = cursor.getString(resellerCode);
        }
        final int _tmpDnsId;
        // dnsId is read as an int, unlike uid and parentProfileId, which are longs, and the string
        // ids such as playlistId.
        _tmpDnsId = cursor.getInt(dnsId);
        final String _tmpLiveDns;
        if (cursor.isNull(liveDns)) {
          _tmpLiveDns = null;
        } else {
          _tmpLiveDns = cursor.getString(liveDns);
        }
        final String _tmpEpgDns;
        if (cursor.isNull(epgDns)) {
          _tmpEpgDns = null;
        } else {
          _tmpEpgDns = cursor.getString(epgDns);
        }
        final String _tmpMovieDns;
        if (cursor.isNull(movieDns)) {
          _tmpMovieDns = null;
        } else {
          _tmpMovieDns = cursor.getString(movieDns);
        }
        final String _tmpSeriesDns;
        if (cursor.isNull(seriesDns)) {
          _tmpSeriesDns = null;
        } else {
          _tmpSeriesDns = cursor.getString(seriesDns);
        }
        final String _tmpCatchupDns;
        if (cursor.isNull(catchupDns)) {
          _tmpCatchupDns = null;
        } else {
          _tmpCatchupDns = cursor.getString(catchupDns);
        }
        final String _tmpSportGuideDns;
        if (cursor.isNull(sportGuideDns)) {
          _tmpSportGuideDns = null;
        } else {
          _tmpSportGuideDns = cursor.getString(sportGuideDns);
        }
        // Arguments are positional, so this order must match the ConnectionInfoModel constructor
        // exactly. Swapping two values of the same type, such as liveDns and epgDns, would still
        // compile but store each one in the other's field.
        _result.add(new ConnectionInfoModel(_tmpUid, _tmpPlaylistName, _tmpType, _tmpOnline, _tmpDomainUrl, _tmpEpgUrl, _tmpVodUrl, _tmpUsername, _tmpPassword, _tmpEpgMode, _tmpCreatedDate, _tmpLastLoginDate, _tmpExpireDate, _tmpEpgOffset, _tmpGroupChannelNumbering, _tmpLastLogin, _tmpUserAgent, _tmpResolveBeforeDomain, _tmpCodeLoginData, _tmpRawTokenData, _tmpIsDefaultLoginProfile, _tmpIsMainProfile, _tmpIsSubProfile, _tmpParentProfileId, _tmpSubProfileId, _tmpSubProfileName, _tmpIsDefaultSubLoginProfile, _tmpLastSubProfileLogin, _tmpSubProfileIcName, _tmpDeletedFromLocal, _tmpIsDeletedFromServer, _tmpLoginType, _tmpPlaylistTypeValue, _tmpLoginCode, _tmpPlaylistId, _tmpProfileColor, _tmpUserId, _tmpUserPlaylistType, _tmpResellerCode, _tmpDnsId, _tmpLiveDns, _tmpEpgDns, _tmpMovieDns, _tmpSeriesDns, _tmpCatchupDns, _tmpSportGuideDns));
      }
      // The list is a fresh local, so the caller owns it and the callable keeps no reference to
      // it.
      return _result;
    } finally {
      // Runs whether mapping succeeded or threw partway through a row. The cursor is closed first,
      // so a failing row does not leave it open.
      cursor.close();
      // Releasing hands the RoomSQLiteQuery back to Room's shared pool, where it can be acquired
      // and rebound for another statement. That is why the query field must not be used after this
      // point.
      query.release();
    }
  }

}
