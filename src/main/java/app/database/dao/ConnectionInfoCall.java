/*
 * Runs a prepared Room query and maps its first row, if any, into one ConnectionInfoModel,
 * returning null when the cursor is empty. The caller builds and binds the RoomSQLiteQuery. call
 * finds every column by name, reads each row value, and turns the three enum-typed text columns
 * into enums through EnumParsersKt. It closes the cursor and releases the query whether mapping
 * succeeds or throws. Room may then hand the released query to other callers, so an instance
 * serves a single call.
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

public final class ConnectionInfoCall implements Callable<ConnectionInfoModel> {
    /**
     * Supplies the database the query runs against; only its database field is read here.
     */
    public final ConnectionDao holder;
    /**
     * Bound query supplied by the caller; its projection must contain every column name looked up
     * in call, and it is released when call ends.
     */
    public final RoomSQLiteQuery query;

    /**
     * Only stores the references; no query runs until call is invoked.
     */
    public ConnectionInfoCall(ConnectionDao connectionDao, RoomSQLiteQuery roomSqlQuery) {
        this.holder = connectionDao;
        this.query = roomSqlQuery;
    }

    @Override
    public final ConnectionInfoModel call() {
        // false declines Room's option to copy the result into an in-memory cursor and null passes
        // no cancellation signal, so the returned cursor reads from the database and must be
        // closed.
        Cursor _cursor = DBUtil.query(this.holder.database, this.query, false, null);
        ConnectionInfoModel _result;
        try {
            // Column positions are resolved by name once, before any row is read;
            // getColumnIndexOrThrow throws if the projection lacks one of these names, so removing
            // a column from the SELECT makes the whole call fail while extra columns are simply
            // ignored.
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistName");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
            int _cursorIndexOfDomainUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "domainUrl");
            int _cursorIndexOfEpgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "epgUrl");
            int _cursorIndexOfVodUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vodUrl");
            int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            int _cursorIndexOfEpgMode = CursorUtil.getColumnIndexOrThrow(_cursor, "epgMode");
            int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
            int _cursorIndexOfLastLoginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginDate");
            int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expireDate");
            int _cursorIndexOfEpgOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "epgOffset");
            int _cursorIndexOfGroupChannelNumbering = CursorUtil.getColumnIndexOrThrow(_cursor, "group_channel_numbering");
            int _cursorIndexOfLastLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLogin");
            int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
            int _cursorIndexOfResolveBeforeDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "resolveBeforeDomain");
            int _cursorIndexOfCodeLoginData = CursorUtil.getColumnIndexOrThrow(_cursor, "codeLoginData");
            int _cursorIndexOfCodeModeToken = CursorUtil.getColumnIndexOrThrow(_cursor, "codeModeToken");
            int _cursorIndexOfIsDefaultLoginProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultLoginProfile");
            int _cursorIndexOfIsMainProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainProfile");
            int _cursorIndexOfIsSubProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubProfile");
            int _cursorIndexOfParentProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentProfileId");
            int _cursorIndexOfSubProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "subProfileId");
            int _cursorIndexOfSubProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "subProfileName");
            int _cursorIndexOfIsDefaultSubLoginProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultSubLoginProfile");
            int _cursorIndexOfLastSubProfileLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSubProfileLogin");
            int _cursorIndexOfSubProfileIcName = CursorUtil.getColumnIndexOrThrow(_cursor, "subProfileIcName");
            int _cursorIndexOfDeletedFromLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedFromLocal");
            int _cursorIndexOfIsDeletedFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeletedFromServer");
            int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "loginType");
            int _cursorIndexOfPlaylistType = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistType");
            int _cursorIndexOfLoginCode = CursorUtil.getColumnIndexOrThrow(_cursor, "loginCode");
            int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
            int _cursorIndexOfProfileColor = CursorUtil.getColumnIndexOrThrow(_cursor, "profileColor");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfUserPlaylistType = CursorUtil.getColumnIndexOrThrow(_cursor, "userPlaylistType");
            int _cursorIndexOfResellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resellerCode");
            int _cursorIndexOfDnsId = CursorUtil.getColumnIndexOrThrow(_cursor, "dnsId");
            int _cursorIndexOfLiveDns = CursorUtil.getColumnIndexOrThrow(_cursor, "liveDns");
            int _cursorIndexOfEpgDns = CursorUtil.getColumnIndexOrThrow(_cursor, "epgDns");
            int _cursorIndexOfMovieDns = CursorUtil.getColumnIndexOrThrow(_cursor, "movieDns");
            int _cursorIndexOfSeriesDns = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesDns");
            int _cursorIndexOfCatchupDns = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupDns");
            int _cursorIndexOfSportGuideDns = CursorUtil.getColumnIndexOrThrow(_cursor, "sportGuideDns");
            // Only the first row is mapped and any further rows are ignored, so a caller that
            // expects one match must make the SQL select a unique row, for example by uid.
            if (_cursor.moveToFirst()) {
                // Numeric columns such as uid and the dates are read without an isNull check,
                // while every text column below is checked first so that a database NULL becomes a
                // Java null.
                long _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                String _tmpPlaylistName = _cursor.isNull(_cursorIndexOfPlaylistName) ? null : _cursor.getString(_cursorIndexOfPlaylistName);
                String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                // The connection type is stored as text and converted here; a null string is
                // passed to parseConnectionType unchanged, so what it yields for null or unknown
                // text is decided by that parser.
                PSConnectionType _tmp = EnumParsersKt.parseConnectionType(_tmpType);
                // Booleans are stored as integers: any non-zero value, such as 1 or 2, reads as
                // true and only 0 reads as false.
                boolean _tmpOnline = _cursor.getInt(_cursorIndexOfOnline) != 0;
                String _tmpDomainUrl = _cursor.isNull(_cursorIndexOfDomainUrl) ? null : _cursor.getString(_cursorIndexOfDomainUrl);
                String _tmpEpgUrl = _cursor.isNull(_cursorIndexOfEpgUrl) ? null : _cursor.getString(_cursorIndexOfEpgUrl);
                String _tmpVodUrl = _cursor.isNull(_cursorIndexOfVodUrl) ? null : _cursor.getString(_cursorIndexOfVodUrl);
                String _tmpUsername = _cursor.isNull(_cursorIndexOfUsername) ? null : _cursor.getString(_cursorIndexOfUsername);
                String _tmpPassword = _cursor.isNull(_cursorIndexOfPassword) ? null : _cursor.getString(_cursorIndexOfPassword);
                String _tmpEpgMode = _cursor.isNull(_cursorIndexOfEpgMode) ? null : _cursor.getString(_cursorIndexOfEpgMode);
                // Dates are taken as raw long values with no unit conversion or validation at this
                // point.
                long _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                long _tmpLastLoginDate = _cursor.getLong(_cursorIndexOfLastLoginDate);
                long _tmpExpireDate = _cursor.getLong(_cursorIndexOfExpireDate);
                String _tmpEpgOffset = _cursor.isNull(_cursorIndexOfEpgOffset) ? null : _cursor.getString(_cursorIndexOfEpgOffset);
                String _tmpGroupChannelNumbering = _cursor.isNull(_cursorIndexOfGroupChannelNumbering) ? null : _cursor.getString(_cursorIndexOfGroupChannelNumbering);
                // lastLogin is an integer flag, separate from the long lastLoginDate read above.
                boolean _tmpLastLogin = _cursor.getInt(_cursorIndexOfLastLogin) != 0;
                String _tmpUserAgent = _cursor.isNull(_cursorIndexOfUserAgent) ? null : _cursor.getString(_cursorIndexOfUserAgent);
                String _tmpResolveBeforeDomain = _cursor.isNull(_cursorIndexOfResolveBeforeDomain) ? null : _cursor.getString(_cursorIndexOfResolveBeforeDomain);
                String _tmpCodeLoginData = _cursor.isNull(_cursorIndexOfCodeLoginData) ? null : _cursor.getString(_cursorIndexOfCodeLoginData);
                String _tmpCodeModeToken = _cursor.isNull(_cursorIndexOfCodeModeToken) ? null : _cursor.getString(_cursorIndexOfCodeModeToken);
                boolean _tmpIsDefaultLoginProfile = _cursor.getInt(_cursorIndexOfIsDefaultLoginProfile) != 0;
                boolean _tmpIsMainProfile = _cursor.getInt(_cursorIndexOfIsMainProfile) != 0;
                boolean _tmpIsSubProfile = _cursor.getInt(_cursorIndexOfIsSubProfile) != 0;
                // parentProfileId is a long read directly, unlike subProfileId just after it,
                // which is nullable text.
                long _tmpParentProfileId = _cursor.getLong(_cursorIndexOfParentProfileId);
                String _tmpSubProfileId = _cursor.isNull(_cursorIndexOfSubProfileId) ? null : _cursor.getString(_cursorIndexOfSubProfileId);
                String _tmpSubProfileName = _cursor.isNull(_cursorIndexOfSubProfileName) ? null : _cursor.getString(_cursorIndexOfSubProfileName);
                boolean _tmpIsDefaultSubLoginProfile = _cursor.getInt(_cursorIndexOfIsDefaultSubLoginProfile) != 0;
                boolean _tmpLastSubProfileLogin = _cursor.getInt(_cursorIndexOfLastSubProfileLogin) != 0;
                String _tmpSubProfileIcName = _cursor.isNull(_cursorIndexOfSubProfileIcName) ? null : _cursor.getString(_cursorIndexOfSubProfileIcName);
                // deletedFromLocal is nullable text while isDeletedFromServer beside it is an
                // integer flag, so the two deletion markers are read differently.
                String _tmpDeletedFromLocal = _cursor.isNull(_cursorIndexOfDeletedFromLocal) ? null : _cursor.getString(_cursorIndexOfDeletedFromLocal);
                boolean _tmpIsDeletedFromServer = _cursor.getInt(_cursorIndexOfIsDeletedFromServer) != 0;
                String _tmpLoginType = _cursor.isNull(_cursorIndexOfLoginType) ? null : _cursor.getString(_cursorIndexOfLoginType);
                // Login type and playlist type pass through the same text-to-enum conversion as
                // the connection type, each receiving null when its column is NULL.
                PSLoginType _tmp2 = EnumParsersKt.parseLoginType(_tmpLoginType);
                String _tmpPlaylistType = _cursor.isNull(_cursorIndexOfPlaylistType) ? null : _cursor.getString(_cursorIndexOfPlaylistType);
                PSPlaylistType _tmp3 = EnumParsersKt.parsePlaylistType(_tmpPlaylistType);
                String _tmpLoginCode = _cursor.isNull(_cursorIndexOfLoginCode) ? null : _cursor.getString(_cursorIndexOfLoginCode);
                // playlistId stays null when the column is NULL, the same case
                // DeleteConnectionInfoStatement matches when null is bound for it.
                String _tmpPlaylistId = _cursor.isNull(_cursorIndexOfPlaylistId) ? null : _cursor.getString(_cursorIndexOfPlaylistId);
                String _tmpProfileColor = _cursor.isNull(_cursorIndexOfProfileColor) ? null : _cursor.getString(_cursorIndexOfProfileColor);
                String _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
                String _tmpUserPlaylistType = _cursor.isNull(_cursorIndexOfUserPlaylistType) ? null : _cursor.getString(_cursorIndexOfUserPlaylistType);
                String _tmpResellerCode = _cursor.isNull(_cursorIndexOfResellerCode) ? null : _cursor.getString(_cursorIndexOfResellerCode);
                // dnsId is read as an int with no NULL check, unlike the dns text columns that
                // follow.
                int _tmpDnsId = _cursor.getInt(_cursorIndexOfDnsId);
                String _tmpLiveDns = _cursor.isNull(_cursorIndexOfLiveDns) ? null : _cursor.getString(_cursorIndexOfLiveDns);
                String _tmpEpgDns = _cursor.isNull(_cursorIndexOfEpgDns) ? null : _cursor.getString(_cursorIndexOfEpgDns);
                String _tmpMovieDns = _cursor.isNull(_cursorIndexOfMovieDns) ? null : _cursor.getString(_cursorIndexOfMovieDns);
                String _tmpSeriesDns = _cursor.isNull(_cursorIndexOfSeriesDns) ? null : _cursor.getString(_cursorIndexOfSeriesDns);
                String _tmpCatchupDns = _cursor.isNull(_cursorIndexOfCatchupDns) ? null : _cursor.getString(_cursorIndexOfCatchupDns);
                String _tmpSportGuideDns = _cursor.isNull(_cursorIndexOfSportGuideDns) ? null : _cursor.getString(_cursorIndexOfSportGuideDns);
                // Arguments are positional and must follow ConnectionInfoModel's constructor order
                // exactly; the parsed enums go in the slots of the type, loginType and
                // playlistType columns, and swapping two neighbouring String values would compile
                // but fill the wrong fields.
                _result = new ConnectionInfoModel(_tmpUid, _tmpPlaylistName, _tmp, _tmpOnline, _tmpDomainUrl, _tmpEpgUrl, _tmpVodUrl, _tmpUsername, _tmpPassword, _tmpEpgMode, _tmpCreatedDate, _tmpLastLoginDate, _tmpExpireDate, _tmpEpgOffset, _tmpGroupChannelNumbering, _tmpLastLogin, _tmpUserAgent, _tmpResolveBeforeDomain, _tmpCodeLoginData, _tmpCodeModeToken, _tmpIsDefaultLoginProfile, _tmpIsMainProfile, _tmpIsSubProfile, _tmpParentProfileId, _tmpSubProfileId, _tmpSubProfileName, _tmpIsDefaultSubLoginProfile, _tmpLastSubProfileLogin, _tmpSubProfileIcName, _tmpDeletedFromLocal, _tmpIsDeletedFromServer, _tmp2, _tmp3, _tmpLoginCode, _tmpPlaylistId, _tmpProfileColor, _tmpUserId, _tmpUserPlaylistType, _tmpResellerCode, _tmpDnsId, _tmpLiveDns, _tmpEpgDns, _tmpMovieDns, _tmpSeriesDns, _tmpCatchupDns, _tmpSportGuideDns);
            } else {
                // An empty result gives null rather than an exception, so callers must handle a
                // missing connection.
                _result = null;
            }
        } finally {
            // Runs on success and on any exception: closing frees the cursor, and release returns
            // the RoomSQLiteQuery to Room's shared pool, so neither may be used afterwards.
            _cursor.close();
            this.query.release();
        }
        return _result;
    }
}
