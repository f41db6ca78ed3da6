/*
 * Runs a caller-prepared query through the database held by ConnectionInfoDao and turns only the
 * first result row into a ConnectionInfoModel, or returns null when no row comes back. call()
 * opens a cursor and resolves the position of each of the 46 columns by name up front. It then
 * reads the row field by field: nullable text becomes null, integer flags become booleans, and
 * three text columns are parsed into enums through EnumParsersKt. The cursor and the query are
 * both released in finally, so an instance is good for a single call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import app.database.converters.EnumParsersKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Implements Callable so the whole read can be handed to code that runs it later and receives the
 * model, or null.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConnectionInfoQuery4 implements Callable<ConnectionInfoModel> {
  // Gives access to the database the query runs against, and to the converter that is checked
  // before each enum parse.
  public final ConnectionInfoDao holder;

  // Arguments are already bound by the caller. The query is released at the end of call(), so it
  // must not be used again afterwards.
  public final RoomSQLiteQuery query;

  public ConnectionInfoQuery4(ConnectionInfoDao holder, RoomSQLiteQuery query) {
    this.holder = holder;
    this.query = query;
  }

  // Builds the result from the first row only; any further rows are ignored. Exceptions from the
  // query, or from a missing column, propagate after the cursor has been closed.
  @Override
  public ConnectionInfoModel call() {
    // Declared final and assigned on both branches of the if below, so the single return covers
    // both the found and the not-found case.
    final ConnectionInfoModel _result;
    // The false argument asks Room not to copy the cursor into memory, and the null means no
    // cancellation signal. The cursor therefore stays live and must be closed.
    final Cursor _cursor = DBUtil.query(holder.__db, query, false, null);
    try {
      // Every index is resolved before any value is read. getColumnIndexOrThrow throws if the
      // query's projection lacks a name, so the query must select all 46 columns listed here.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfDomainUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "domainUrl");
      final int _cursorIndexOfEpgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "epgUrl");
      final int _cursorIndexOfVodUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vodUrl");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfEpgMode = CursorUtil.getColumnIndexOrThrow(_cursor, "epgMode");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfLastLoginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginDate");
      final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expireDate");
      final int _cursorIndexOfEpgOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "epgOffset");
      // Column names are matched exactly, so this snake_case name must match the table as written,
      // unlike its camelCase neighbours.
      final int _cursorIndexOfGroupChannelNumbering = CursorUtil.getColumnIndexOrThrow(_cursor, "group_channel_numbering");
      final int _cursorIndexOfLastLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLogin");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
      final int _cursorIndexOfResolveBeforeDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "resolveBeforeDomain");
      final int _cursorIndexOfCodeLoginData = CursorUtil.getColumnIndexOrThrow(_cursor, "codeLoginData");
      final int _cursorIndexOfCodeModeToken = CursorUtil.getColumnIndexOrThrow(_cursor, "codeModeToken");
      final int _cursorIndexOfIsDefaultLoginProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultLoginProfile");
      final int _cursorIndexOfIsMainProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainProfile");
      final int _cursorIndexOfIsSubProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubProfile");
      final int _cursorIndexOfParentProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentProfileId");
      final int _cursorIndexOfSubProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "subProfileId");
      final int _cursorIndexOfSubProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "subProfileName");
      final int _cursorIndexOfIsDefaultSubLoginProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultSubLoginProfile");
      final int _cursorIndexOfLastSubProfileLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSubProfileLogin");
      final int _cursorIndexOfSubProfileIcName = CursorUtil.getColumnIndexOrThrow(_cursor, "subProfileIcName");
      final int _cursorIndexOfDeletedFromLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedFromLocal");
      final int _cursorIndexOfIsDeletedFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeletedFromServer");
      // loginType and playlistType, like type above, are stored as text and parsed into enums
      // after reading.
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
      final int _cursorIndexOfCatchupDns = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupDns");
      final int _cursorIndexOfSportGuideDns = CursorUtil.getColumnIndexOrThrow(_cursor, "sportGuideDns");
      // moveToFirst returns false on an empty result, which sends control to the else branch and
      // yields null.
      if (_cursor.moveToFirst()) {
        final long _tmpUid;
        // uid is read as a primitive long with no null check. An Android SQLite cursor reads a
        // NULL here as 0.
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final String _tmpPlaylistName;
        // Each nullable text column is checked with isNull first, so a SQL NULL maps explicitly to
        // a Java null; the same guard repeats for every String field below.
        if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
          _tmpPlaylistName = null;
        } else {
          _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
        }
        // The type column goes into a temporary string because it is stored as text and still
        // needs converting before the model can take it.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        // fails fast if the converter instance is missing
        holder.converter.getClass();
        // parseConnectionType receives the stored text, which may be null, and returns the
        // PSConnectionType passed to the model. What it does with null or unknown text is decided
        // inside that parser.
        final PSConnectionType _tmpType = EnumParsersKt.parseConnectionType(_tmp);
        final boolean _tmpOnline;
        final int _tmp_1;
        // Flags are stored as integers, and any nonzero value reads as true: 1 gives true and 0
        // gives false. The same rule applies to every boolean column below.
        _tmp_1 = _cursor.getInt(_cursorIndexOfOnline);
        _tmpOnline = _tmp_1 != 0;
        final String _tmpDomainUrl;
        if (_cursor.isNull(_cursorIndexOfDomainUrl)) {
          _tmpDomainUrl = null;
        } else {
          _tmpDomainUrl = _cursor.getString(_cursorIndexOfDomainUrl);
        }
        final String _tmpEpgUrl;
        if (_cursor.isNull(_cursorIndexOfEpgUrl)) {
          _tmpEpgUrl = null;
        } else {
          _tmpEpgUrl = _cursor.getString(_cursorIndexOfEpgUrl);
        }
        final String _tmpVodUrl;
        if (_cursor.isNull(_cursorIndexOfVodUrl)) {
          _tmpVodUrl = null;
        } else {
          _tmpVodUrl = _cursor.getString(_cursorIndexOfVodUrl);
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
          // The password is taken from its column as plain text, exactly as stored.
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final String _tmpEpgMode;
        if (_cursor.isNull(_cursorIndexOfEpgMode)) {
          _tmpEpgMode = null;
        } else {
          _tmpEpgMode = _cursor.getString(_cursorIndexOfEpgMode);
        }
        final long _tmpCreatedDate;
        // The three date columns are read as raw longs with no conversion or null check, so a NULL
        // becomes 0.
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final long _tmpLastLoginDate;
        _tmpLastLoginDate = _cursor.getLong(_cursorIndexOfLastLoginDate);
        final long _tmpExpireDate;
        _tmpExpireDate = _cursor.getLong(_cursorIndexOfExpireDate);
        final String _tmpEpgOffset;
        if (_cursor.isNull(_cursorIndexOfEpgOffset)) {
          _tmpEpgOffset = null;
        } else {
          _tmpEpgOffset = _cursor.getString(_cursorIndexOfEpgOffset);
        }
        final String _tmpGroupChannelNumbering;
        if (_cursor.isNull(_cursorIndexOfGroupChannelNumbering)) {
          _tmpGroupChannelNumbering = null;
        } else {
          _tmpGroupChannelNumbering = _cursor.getString(_cursorIndexOfGroupChannelNumbering);
        }
        final boolean _tmpLastLogin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLastLogin);
        // lastLogin follows the nonzero-means-true rule, as do the profile flags further down.
        _tmpLastLogin = _tmp_2 != 0;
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
        // parentProfileId is a non-null long, so a NULL stored there reads as 0.
        final long _tmpParentProfileId;
        _tmpParentProfileId = _cursor.getLong(_cursorIndexOfParentProfileId);
        final String _tmpSubProfileId;
        if (_cursor.isNull(_cursorIndexOfSubProfileId)) {
          _tmpSubProfileId = null;
        } else {
          _tmpSubProfileId = _cursor.getString(_cursorIndexOfSubProfileId);
        }
        final String _tmpSubProfileName;
        if (_cursor.isNull(_cursorIndexOfSubProfileName)) {
          _tmpSubProfileName = null;
        } else {
          _tmpSubProfileName = _cursor.getString(_cursorIndexOfSubProfileName);
        }
        // Both sub-profile flags use the same integer-to-boolean rule as online.
        final boolean _tmpIsDefaultSubLoginProfile;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDefaultSubLoginProfile);
        _tmpIsDefaultSubLoginProfile = _tmp_6 != 0;
        final boolean _tmpLastSubProfileLogin;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfLastSubProfileLogin);
        _tmpLastSubProfileLogin = _tmp_7 != 0;
        final String _tmpSubProfileIcName;
        if (_cursor.isNull(_cursorIndexOfSubProfileIcName)) {
          _tmpSubProfileIcName = null;
        } else {
          _tmpSubProfileIcName = _cursor.getString(_cursorIndexOfSubProfileIcName);
        }
        final String _tmpDeletedFromLocal;
        if (_cursor.isNull(_cursorIndexOfDeletedFromLocal)) {
          _tmpDeletedFromLocal = null;
        } else {
          // deletedFromLocal is read as text, unlike isDeletedFromServer below, which is an
          // integer flag turned into a boolean.
          _tmpDeletedFromLocal = _cursor.getString(_cursorIndexOfDeletedFromLocal);
        }
        final boolean _tmpIsDeletedFromServer;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDeletedFromServer);
        _tmpIsDeletedFromServer = _tmp_8 != 0;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfLoginType)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfLoginType);
        }
        holder.converter.getClass();
        // Login type and playlist type follow the same two steps as the connection type: read the
        // text, then parse it into its enum.
        final PSLoginType _tmpLoginType = EnumParsersKt.parseLoginType(_tmp_9);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfPlaylistType)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfPlaylistType);
        }
        holder.converter.getClass();
        // parsePlaylistType handles the text from the playlistType column; userPlaylistType
        // further down stays a plain string.
        final PSPlaylistType _tmpPlaylistType = EnumParsersKt.parsePlaylistType(_tmp_10);
        final String _tmpLoginCode;
        if (_cursor.isNull(_cursorIndexOfLoginCode)) {
          _tmpLoginCode = null;
        } else {
          _tmpLoginCode = _cursor.getString(_cursorIndexOfLoginCode);
        }
        final String _tmpPlaylistId;
        if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
          _tmpPlaylistId = null;
        } else {
          _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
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
        // dnsId is an int read without a null check, so a NULL reads as 0.
        final int _tmpDnsId;
        _tmpDnsId = _cursor.getInt(_cursorIndexOfDnsId);
        // The six DNS columns from here to the end of the row are nullable strings, each mapped to
        // null when the column is NULL.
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
        final String _tmpCatchupDns;
        if (_cursor.isNull(_cursorIndexOfCatchupDns)) {
          _tmpCatchupDns = null;
        } else {
          _tmpCatchupDns = _cursor.getString(_cursorIndexOfCatchupDns);
        }
        final String _tmpSportGuideDns;
        if (_cursor.isNull(_cursorIndexOfSportGuideDns)) {
          _tmpSportGuideDns = null;
        } else {
          _tmpSportGuideDns = _cursor.getString(_cursorIndexOfSportGuideDns);
        }
        // The constructor arguments are positional and must follow the model's parameter order
        // exactly. Many neighbouring parameters share a type (String, long or boolean), so a
        // swapped pair would compile and quietly store values in the wrong fields.
        _result = new ConnectionInfoModel(_tmpUid,_tmpPlaylistName,_tmpType,_tmpOnline,_tmpDomainUrl,_tmpEpgUrl,_tmpVodUrl,_tmpUsername,_tmpPassword,_tmpEpgMode,_tmpCreatedDate,_tmpLastLoginDate,_tmpExpireDate,_tmpEpgOffset,_tmpGroupChannelNumbering,_tmpLastLogin,_tmpUserAgent,_tmpResolveBeforeDomain,_tmpCodeLoginData,_tmpCodeModeToken,_tmpIsDefaultLoginProfile,_tmpIsMainProfile,_tmpIsSubProfile,_tmpParentProfileId,_tmpSubProfileId,_tmpSubProfileName,_tmpIsDefaultSubLoginProfile,_tmpLastSubProfileLogin,_tmpSubProfileIcName,_tmpDeletedFromLocal,_tmpIsDeletedFromServer,_tmpLoginType,_tmpPlaylistType,_tmpLoginCode,_tmpPlaylistId,_tmpProfileColor,_tmpUserId,_tmpUserPlaylistType,_tmpResellerCode,_tmpDnsId,_tmpLiveDns,_tmpEpgDns,_tmpMovieDns,_tmpSeriesDns,_tmpCatchupDns,_tmpSportGuideDns);
      } else {
        // Reached when the query matched no row.
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when reading throws, so the cursor is always closed.
      _cursor.close();
      // Returns the query to Room's shared pool, after which the object may back other statements.
      // call() must therefore not run twice on the same instance.
      query.release();
    }
  }
}
