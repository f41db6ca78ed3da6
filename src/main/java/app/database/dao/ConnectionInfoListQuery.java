/*
 * Maps every row of an already-bound query into a list of ConnectionInfoModel objects when the
 * callable is run. call() runs the statement against the owning store's database and looks up each
 * expected column by name once. It then walks the cursor row by row, converting SQL values into
 * Java fields and passing them by position to the model constructor. Text columns keep SQL NULL as
 * null, integer flags become booleans, and three text columns go through the enum parsers. The
 * cursor is closed and the statement handed back in a finally block, so one instance serves a
 * single call.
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

import app.database.converters.EnumParsersKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Holds the owning DAO and the bound statement, both fixed at construction. The statement's
 * placeholders must already be bound before call() runs, because nothing here binds them.
 */
public final class ConnectionInfoListQuery implements Callable<List<ConnectionInfoModel>> {
    /**
     * Returns an empty list, not null, when the query yields no rows, since the loop body then
     * never runs. Any exception from the query or from a column lookup reaches the caller after
     * the finally block has closed the cursor and released the statement.
     */
    @Override
    public final List<ConnectionInfoModel> call() {
        // The false argument asks DBUtil not to copy the cursor into memory, and null means no
        // cancellation signal, so rows are read straight from the live cursor inside this try
        // block.
        final Cursor _cursor = DBUtil.query(store.database, statement, false, null);
        try {
            // Every column index is resolved before any row is read. getColumnIndexOrThrow throws
            // if the result set lacks a name, so a query that selects fewer than the 46 columns
            // listed here fails at once rather than partway through the list.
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
            // This lookup uses the snake_case column name as it appears in the result set, not the
            // camelCase spelling used for the local variable.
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
            // The list is presized to the cursor's row count; for example, 3 rows give capacity 3
            // and no regrowth while adding.
            final List<ConnectionInfoModel> _result = new ArrayList<ConnectionInfoModel>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one,
            // and the loop ends when moveToNext returns false after the last row.
            while (_cursor.moveToNext()) {
                final ConnectionInfoModel _item;
                final long _tmpUid;
                // Primitive long columns are read without a null check because the model takes a
                // primitive here; a NULL in such a column yields whatever Cursor.getLong returns
                // for NULL.
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                final String _tmpPlaylistName;
                // Nullable text columns are checked with isNull first so that SQL NULL reaches the
                // model as null instead of being read as a string; the same pattern repeats for
                // every String field below.
                if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
                    _tmpPlaylistName = null;
                } else {
                    _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
                }
                // The type column is read as raw text and only then converted by
                // parseConnectionType. The null check runs first, so the parser receives null for
                // a NULL column, and the parser's handling of null or unknown text decides the
                // resulting enum.
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfType);
                }
                final PSConnectionType _tmpType;
                _tmpType = EnumParsersKt.parseConnectionType(_tmp);
                final boolean _tmpOnline;
                final int _tmp_1;
                // Boolean flags are stored as integers: any nonzero value is true, so 1 and 2 both
                // give true and only 0 gives false.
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
                    _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                }
                final String _tmpEpgMode;
                if (_cursor.isNull(_cursorIndexOfEpgMode)) {
                    _tmpEpgMode = null;
                } else {
                    _tmpEpgMode = _cursor.getString(_cursorIndexOfEpgMode);
                }
                // createdDate, lastLoginDate and expireDate come back as raw longs with no
                // conversion, so whatever unit they were written in passes through unchanged.
                final long _tmpCreatedDate;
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
                // lastLogin is a separate integer flag, distinct from the lastLoginDate long read
                // above.
                _tmp_2 = _cursor.getInt(_cursorIndexOfLastLogin);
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
                final long _tmpParentProfileId;
                // parentProfileId is a primitive long read with no null check, unlike subProfileId
                // below, which is text and may be null.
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
                // deletedFromLocal is read as text, while isDeletedFromServer next to it is an
                // integer flag; each must use the getter that matches the model's parameter type.
                final String _tmpDeletedFromLocal;
                if (_cursor.isNull(_cursorIndexOfDeletedFromLocal)) {
                    _tmpDeletedFromLocal = null;
                } else {
                    _tmpDeletedFromLocal = _cursor.getString(_cursorIndexOfDeletedFromLocal);
                }
                final boolean _tmpIsDeletedFromServer;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsDeletedFromServer);
                _tmpIsDeletedFromServer = _tmp_8 != 0;
                // loginType follows the same read-text-then-parse pattern as type, here through
                // parseLoginType.
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfLoginType)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfLoginType);
                }
                final PSLoginType _tmpLoginType;
                _tmpLoginType = EnumParsersKt.parseLoginType(_tmp_9);
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfPlaylistType)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfPlaylistType);
                }
                final PSPlaylistType _tmpPlaylistType;
                // playlistType goes through parsePlaylistType, whereas userPlaylistType further
                // down stays plain text and is not parsed.
                _tmpPlaylistType = EnumParsersKt.parsePlaylistType(_tmp_10);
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
                final int _tmpDnsId;
                // dnsId is the only int column in this mapping and is read without a null check.
                _tmpDnsId = _cursor.getInt(_cursorIndexOfDnsId);
                // The six DNS text columns below are each null-checked on their own, so any subset
                // of them may be null in the model.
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
                // Arguments are positional and must stay in the exact order of the
                // ConnectionInfoModel constructor. Many neighbours share a type (Strings, longs,
                // booleans), so a swapped pair would still compile but put values in the wrong
                // fields. Adding a column means a new index lookup, a new read and a new argument
                // in the matching slot.
                _item = new ConnectionInfoModel(_tmpUid,_tmpPlaylistName,_tmpType,_tmpOnline,_tmpDomainUrl,_tmpEpgUrl,_tmpVodUrl,_tmpUsername,_tmpPassword,_tmpEpgMode,_tmpCreatedDate,_tmpLastLoginDate,_tmpExpireDate,_tmpEpgOffset,_tmpGroupChannelNumbering,_tmpLastLogin,_tmpUserAgent,_tmpResolveBeforeDomain,_tmpCodeLoginData,_tmpCodeModeToken,_tmpIsDefaultLoginProfile,_tmpIsMainProfile,_tmpIsSubProfile,_tmpParentProfileId,_tmpSubProfileId,_tmpSubProfileName,_tmpIsDefaultSubLoginProfile,_tmpLastSubProfileLogin,_tmpSubProfileIcName,_tmpDeletedFromLocal,_tmpIsDeletedFromServer,_tmpLoginType,_tmpPlaylistType,_tmpLoginCode,_tmpPlaylistId,_tmpProfileColor,_tmpUserId,_tmpUserPlaylistType,_tmpResellerCode,_tmpDnsId,_tmpLiveDns,_tmpEpgDns,_tmpMovieDns,_tmpSeriesDns,_tmpCatchupDns,_tmpSportGuideDns);
                _result.add(_item);
            }
            // The return value is computed before the finally block runs, so the list is complete
            // even though the cursor is closed afterwards.
            return _result;
        } finally {
            // The cursor is closed first, then release returns the statement to Room's shared
            // RoomSQLiteQuery pool. From then on the statement must not be used again, including
            // by calling call() a second time.
            _cursor.close();
            statement.release();
        }
    }

    /**
     * Takes ownership of the bound statement: call() releases it, so the caller must not release
     * it itself.
     */
    public ConnectionInfoListQuery(ConnectionInfoDao __db, RoomSQLiteQuery v0) {
        this.store = __db;
        this.statement = v0;
    }

    /**
     * Only its database is used here, as the target of the query.
     */
    public final ConnectionInfoDao store;
    /**
     * Bound statement whose result columns must include every name looked up in call().
     */
    public final RoomSQLiteQuery statement;
}
