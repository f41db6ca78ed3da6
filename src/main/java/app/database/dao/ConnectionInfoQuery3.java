/*
 * Runs one prepared Room query and turns the first row it returns into a ConnectionInfoModel, or
 * null when no row comes back. call() opens a cursor on the DAO's database and looks up all 46
 * column positions by name before reading anything. It then converts each value of the first row:
 * nullable text stays null, integer flag columns become booleans, and the type, loginType and
 * playlistType text columns become enums through EnumParsersKt after the DAO's converter is
 * touched. Whatever happens, the finally block closes the cursor and releases the query, so one
 * instance serves a single call().
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import java.util.concurrent.Callable;

import app.database.converters.EnumParsersKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Implements the raw Callable, so call() returns Object and callers must cast the value to
 * ConnectionInfoModel themselves.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConnectionInfoQuery3 implements Callable {
  // Query whose SQL and arguments are already set when this task is built, since call() binds
  // nothing. call() releases it at the end, so the task must not be run again afterwards.
  public final RoomSQLiteQuery query;

  // Its database field is what the cursor is opened on, and its converter field is dereferenced
  // before each of the three enum parses.
  public final ConnectionInfoDao database;

  public ConnectionInfoQuery3(final ConnectionInfoDao database, final RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  @Override
  public final Object call() {
    // Passing false makes Room return the cursor as is rather than copying it, and null means no
    // cancellation signal can stop the read. The cursor still has to be closed, which the finally
    // block does.
    final Cursor _cursor = DBUtil.query(database.database, query, false, null);
    try {
      // Every index is resolved once, before the row is read. getColumnIndexOrThrow throws if the
      // result lacks any of these 46 columns, so a SELECT that drops or renames one fails here
      // before any value is mapped, and the finally block still cleans up.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistName");
      final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "domainUrl");
      final int _cursorIndexOfEpgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "epgUrl");
      final int _cursorIndexOfVODUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vodUrl");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfEpgMode = CursorUtil.getColumnIndexOrThrow(_cursor, "epgMode");
      final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfLastRefresh = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginDate");
      final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expireDate");
      final int _cursorIndexOfEpgOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "epgOffset");
      final int _cursorIndexOfGroupChannelNumbering = CursorUtil.getColumnIndexOrThrow(_cursor, "group_channel_numbering");
      final int _cursorIndexOfIsLastLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLogin");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
      final int _cursorIndexOfResolveBeforeDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "resolveBeforeDomain");
      final int _cursorIndexOfCodeLoginData = CursorUtil.getColumnIndexOrThrow(_cursor, "codeLoginData");
      final int _cursorIndexOfCodeModeToken = CursorUtil.getColumnIndexOrThrow(_cursor, "codeModeToken");
      final int _cursorIndexOfIsDefaultLoginProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultLoginProfile");
      final int _cursorIndexOfIsMainProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainProfile");
      final int _cursorIndexOfIsSubProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubProfile");
      final int _cursorIndexOfParentProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentProfileId");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "subProfileId");
      final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "subProfileName");
      final int _cursorIndexOfIsDefaultSubLoginProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultSubLoginProfile");
      final int _cursorIndexOfIsLastSubProfileLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSubProfileLogin");
      final int _cursorIndexOfSubProfileIcName = CursorUtil.getColumnIndexOrThrow(_cursor, "subProfileIcName");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedFromLocal");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeletedFromServer");
      final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "loginType");
      final int _cursorIndexOfPlaylistType = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistType");
      final int _cursorIndexOfLoginCode = CursorUtil.getColumnIndexOrThrow(_cursor, "loginCode");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
      final int _cursorIndexOfProfileColor = CursorUtil.getColumnIndexOrThrow(_cursor, "profileColor");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserPlaylistType = CursorUtil.getColumnIndexOrThrow(_cursor, "userPlaylistType");
      final int _cursorIndexOfResellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resellerCode");
      final int _cursorIndexOfDnsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dnsId");
      final int _cursorIndexOfLiveDns = CursorUtil.getColumnIndexOrThrow(_cursor, "liveDns");
      final int _cursorIndexOfEpgDns = CursorUtil.getColumnIndexOrThrow(_cursor, "epgDns");
      final int _cursorIndexOfMovieDns = CursorUtil.getColumnIndexOrThrow(_cursor, "movieDns");
      final int _cursorIndexOfSeriesDns = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesDns");
      final int _cursorIndexOfCatchUpDns = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupDns");
      final int _cursorIndexOfSportGuideDns = CursorUtil.getColumnIndexOrThrow(_cursor, "sportGuideDns");
      final ConnectionInfoModel _result;
      // Only the first row is used. moveToFirst returns false on an empty result, which leads to
      // the null branch below, and any rows after the first are ignored.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        // Columns read as primitives get no isNull check, so the code expects them to hold a
        // value. These are uid here and, further down, the three dates, parentProfileId and dnsId.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPlaylistName;
        // Each text column is tested with isNull first, so a SQL NULL reaches the model as a Java
        // null instead of depending on what getString returns for NULL. The same pattern repeats
        // for every nullable text column below.
        if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
          _tmpPlaylistName = null;
        } else {
          _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
        }
        final PSConnectionType _tmpConnectionType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfConnectionType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfConnectionType);
        }
        // The getClass result is thrown away. The call only dereferences converter, so a null
        // converter throws NullPointerException here before any parsing happens.
        database.converter.getClass();
        // The raw text, which may be null, goes to parseConnectionType; what comes back for null
        // or unknown text is decided there.
        _tmpConnectionType = EnumParsersKt.parseConnectionType(_tmp);
        final boolean _tmpIsOnline;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsOnline);
        // Flags are stored as integers: 0 gives false and any other value, 1 or even 5, gives
        // true. Every boolean column further down uses the same rule.
        _tmpIsOnline = _tmp_1 != 0;
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpEpgUrl;
        if (_cursor.isNull(_cursorIndexOfEpgUrl)) {
          _tmpEpgUrl = null;
        } else {
          _tmpEpgUrl = _cursor.getString(_cursorIndexOfEpgUrl);
        }
        final String _tmpVODUrl;
        if (_cursor.isNull(_cursorIndexOfVODUrl)) {
          _tmpVODUrl = null;
        } else {
          _tmpVODUrl = _cursor.getString(_cursorIndexOfVODUrl);
        }
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final String _tmpEpgMode;
        if (_cursor.isNull(_cursorIndexOfEpgMode)) {
          _tmpEpgMode = null;
        } else {
          _tmpEpgMode = _cursor.getString(_cursorIndexOfEpgMode);
        }
        final long _tmpAddedAt;
        // createdDate, lastLoginDate and expireDate are kept as raw long values; no unit change or
        // conversion is applied in this mapping.
        _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
        final long _tmpLastRefresh;
        _tmpLastRefresh = _cursor.getLong(_cursorIndexOfLastRefresh);
        final long _tmpExpiryDate;
        _tmpExpiryDate = _cursor.getLong(_cursorIndexOfExpiryDate);
        final String _tmpEpgTimeOffset;
        // epgOffset stays text; no numeric conversion happens here.
        if (_cursor.isNull(_cursorIndexOfEpgOffset)) {
          _tmpEpgTimeOffset = null;
        } else {
          _tmpEpgTimeOffset = _cursor.getString(_cursorIndexOfEpgOffset);
        }
        final String _tmpChannelNumbering;
        if (_cursor.isNull(_cursorIndexOfGroupChannelNumbering)) {
          _tmpChannelNumbering = null;
        } else {
          _tmpChannelNumbering = _cursor.getString(_cursorIndexOfGroupChannelNumbering);
        }
        final boolean _tmpIsLastLogin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLastLogin);
        _tmpIsLastLogin = _tmp_2 != 0;
        final String _tmpUserAgent;
        if (_cursor.isNull(_cursorIndexOfUserAgent)) {
          _tmpUserAgent = null;
        } else {
          _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
        }
        final String _tmpResolveBeforeDomain;
        if (_cursor.isNull(_cursorIndexOfResolveBeforeDomain)) {
          _tmpResolveBeforeDomain = null;
        } else {
          _tmpResolveBeforeDomain = _cursor.getString(_cursorIndexOfResolveBeforeDomain);
        }
        final String _tmpCodeLoginData;
        if (_cursor.isNull(_cursorIndexOfCodeLoginData)) {
          _tmpCodeLoginData = null;
        } else {
          _tmpCodeLoginData = _cursor.getString(_cursorIndexOfCodeLoginData);
        }
        final String _tmpCodeModeToken;
        if (_cursor.isNull(_cursorIndexOfCodeModeToken)) {
          _tmpCodeModeToken = null;
        } else {
          _tmpCodeModeToken = _cursor.getString(_cursorIndexOfCodeModeToken);
        }
        final boolean _tmpIsDefaultLoginProfile;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDefaultLoginProfile);
        _tmpIsDefaultLoginProfile = _tmp_3 != 0;
        final boolean _tmpIsMainProfile;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsMainProfile);
        _tmpIsMainProfile = _tmp_4 != 0;
        final boolean _tmpIsSubProfile;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSubProfile);
        _tmpIsSubProfile = _tmp_5 != 0;
        final long _tmpParentProfileId;
        // parentProfileId is numeric, while the subProfileId column read next is text and becomes
        // the profile id argument of the model.
        _tmpParentProfileId = _cursor.getLong(_cursorIndexOfParentProfileId);
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        final String _tmpProfileName;
        if (_cursor.isNull(_cursorIndexOfProfileName)) {
          _tmpProfileName = null;
        } else {
          _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
        }
        final boolean _tmpIsDefaultSubLoginProfile;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDefaultSubLoginProfile);
        _tmpIsDefaultSubLoginProfile = _tmp_6 != 0;
        final boolean _tmpIsLastSubProfileLogin;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsLastSubProfileLogin);
        _tmpIsLastSubProfileLogin = _tmp_7 != 0;
        final String _tmpSubProfileIcName;
        if (_cursor.isNull(_cursorIndexOfSubProfileIcName)) {
          _tmpSubProfileIcName = null;
        } else {
          _tmpSubProfileIcName = _cursor.getString(_cursorIndexOfSubProfileIcName);
        }
        final String _tmpDeletedAt;
        // The deletedFromLocal column is text and feeds the deleted-at argument, while
        // isDeletedFromServer below is an integer flag.
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
        }
        final boolean _tmpIsDeleted;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_8 != 0;
        final PSLoginType _tmpLoginType;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfLoginType)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfLoginType);
        }
        // Same converter dereference and parse as for the connection type, here for loginType and
        // then for playlistType.
        database.converter.getClass();
        _tmpLoginType = EnumParsersKt.parseLoginType(_tmp_9);
        final PSPlaylistType _tmpPlaylistType;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfPlaylistType)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfPlaylistType);
        }
        database.converter.getClass();
        _tmpPlaylistType = EnumParsersKt.parsePlaylistType(_tmp_10);
        final String _tmpCloudLoginCode;
        // The loginCode and playlistId columns become the cloud login code and cloud playlist id
        // arguments of the model.
        if (_cursor.isNull(_cursorIndexOfLoginCode)) {
          _tmpCloudLoginCode = null;
        } else {
          _tmpCloudLoginCode = _cursor.getString(_cursorIndexOfLoginCode);
        }
        final String _tmpCloudPlaylistId;
        if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
          _tmpCloudPlaylistId = null;
        } else {
          _tmpCloudPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
        }
        final String _tmpProfileColor;
        if (_cursor.isNull(_cursorIndexOfProfileColor)) {
          _tmpProfileColor = null;
        } else {
          _tmpProfileColor = _cursor.getString(_cursorIndexOfProfileColor);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpUserPlaylistType;
        if (_cursor.isNull(_cursorIndexOfUserPlaylistType)) {
          _tmpUserPlaylistType = null;
        } else {
          _tmpUserPlaylistType = _cursor.getString(_cursorIndexOfUserPlaylistType);
        }
        final String _tmpResellerCode;
        if (_cursor.isNull(_cursorIndexOfResellerCode)) {
          _tmpResellerCode = null;
        } else {
          _tmpResellerCode = _cursor.getString(_cursorIndexOfResellerCode);
        }
        final int _tmpDnsId;
        // dnsId is read as an int with no null check, while each of the six DNS text columns that
        // follow may be null.
        _tmpDnsId = _cursor.getInt(_cursorIndexOfDnsId);
        final String _tmpLiveDns;
        if (_cursor.isNull(_cursorIndexOfLiveDns)) {
          _tmpLiveDns = null;
        } else {
          _tmpLiveDns = _cursor.getString(_cursorIndexOfLiveDns);
        }
        final String _tmpEpgDns;
        if (_cursor.isNull(_cursorIndexOfEpgDns)) {
          _tmpEpgDns = null;
        } else {
          _tmpEpgDns = _cursor.getString(_cursorIndexOfEpgDns);
        }
        final String _tmpMovieDns;
        if (_cursor.isNull(_cursorIndexOfMovieDns)) {
          _tmpMovieDns = null;
        } else {
          _tmpMovieDns = _cursor.getString(_cursorIndexOfMovieDns);
        }
        final String _tmpSeriesDns;
        if (_cursor.isNull(_cursorIndexOfSeriesDns)) {
          _tmpSeriesDns = null;
        } else {
          _tmpSeriesDns = _cursor.getString(_cursorIndexOfSeriesDns);
        }
        final String _tmpCatchUpDns;
        if (_cursor.isNull(_cursorIndexOfCatchUpDns)) {
          _tmpCatchUpDns = null;
        } else {
          _tmpCatchUpDns = _cursor.getString(_cursorIndexOfCatchUpDns);
        }
        final String _tmpSportGuideDns;
        if (_cursor.isNull(_cursorIndexOfSportGuideDns)) {
          _tmpSportGuideDns = null;
        } else {
          _tmpSportGuideDns = _cursor.getString(_cursorIndexOfSportGuideDns);
        }
        // All 46 arguments are positional and must follow the model's constructor order exactly.
        // Because most of them are Strings, swapping two would still compile and silently put
        // values in the wrong fields.
        _result = new ConnectionInfoModel(_tmpId,_tmpPlaylistName,_tmpConnectionType,_tmpIsOnline,_tmpUrl,_tmpEpgUrl,_tmpVODUrl,_tmpUsername,_tmpPassword,_tmpEpgMode,_tmpAddedAt,_tmpLastRefresh,_tmpExpiryDate,_tmpEpgTimeOffset,_tmpChannelNumbering,_tmpIsLastLogin,_tmpUserAgent,_tmpResolveBeforeDomain,_tmpCodeLoginData,_tmpCodeModeToken,_tmpIsDefaultLoginProfile,_tmpIsMainProfile,_tmpIsSubProfile,_tmpParentProfileId,_tmpProfileId,_tmpProfileName,_tmpIsDefaultSubLoginProfile,_tmpIsLastSubProfileLogin,_tmpSubProfileIcName,_tmpDeletedAt,_tmpIsDeleted,_tmpLoginType,_tmpPlaylistType,_tmpCloudLoginCode,_tmpCloudPlaylistId,_tmpProfileColor,_tmpUserId,_tmpUserPlaylistType,_tmpResellerCode,_tmpDnsId,_tmpLiveDns,_tmpEpgDns,_tmpMovieDns,_tmpSeriesDns,_tmpCatchUpDns,_tmpSportGuideDns);
      } else {
        // An empty result yields null, so callers must check for it before using the model.
        _result = null;
      }
      return _result;
    } finally {
      // This runs after the return value is computed and also when a column lookup or read throws.
      // The cursor is closed first, then the query is released to Room, which ends this task's use
      // of it.
      _cursor.close();
      query.release();
    }
  }
}
