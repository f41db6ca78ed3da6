/*
 * Runs one prepared query and turns every row of the resulting cursor into a ConnectionInfoModel,
 * returning them as a list in the order the cursor yields them. call() first resolves each
 * column's position by name, then walks the rows. Text columns are read with an explicit null
 * check, integer flags become booleans, and ids and dates are read as longs with one int. Three
 * text columns go through static parsers into enum types. Whether call() returns or throws, the
 * cursor is closed and the query released afterwards.
 */
package app.database.dao;

import android.database.Cursor;

import app.database.converters.EnumParsersKt;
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

public final class LoadConnectionInfosCallable2 implements Callable<List<ConnectionInfoModel>> {
    /**
     * Query with its arguments already bound. call() releases it in its finally block, so an
     * instance is good for a single call; after release the query object may be handed out again
     * by a later acquire.
     */
    public final RoomSQLiteQuery query;

    /**
     * Supplies the database handle and the converter instance that call() null-checks before each
     * of the three enum parses.
     */
    public final ConnectionInfoDao dao;

    public LoadConnectionInfosCallable2(final ConnectionInfoDao dao,
            final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Never returns null: a query matching no rows gives an empty list. A missing column or a
     * failing read throws instead, and the finally block still closes the cursor and releases the
     * query.
     */
    @Override
    public List<ConnectionInfoModel> call() {
        // false means the cursor is not first copied into memory, and null means the query runs
        // without a cancellation signal.
        final Cursor cursorResult = DBUtil.query(dao.database, query, false, null);
        try {
            // Every lookup throws when the result set has no column of that exact name. Renaming a
            // column in the query or entity without changing the string here therefore fails at
            // this point, before any row is read, even if the query matches nothing. Positions are
            // resolved once here rather than once per row. For example, if the query's select list
            // began with uid, uidIndex would be 0.
            final int uidIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "uid");
            final int playlistNameIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "playlistName");
            final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "type");
            final int onlineIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "online");
            final int domainUrlIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "domainUrl");
            final int epgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "epgUrl");
            final int vodUrlIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "vodUrl");
            final int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "username");
            final int passwordIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "password");
            final int epgModeIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "epgMode");
            final int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "createdDate");
            final int lastLoginDateIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "lastLoginDate");
            final int expireDateIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "expireDate");
            final int epgOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "epgOffset");
            // This name is snake_case while every other column here is camelCase. The string has
            // to match the stored column name exactly, so it cannot be normalised to
            // groupChannelNumbering.
            final int groupChannelNumberingIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "group_channel_numbering");
            final int lastLoginIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "lastLogin");
            final int userAgentIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "userAgent");
            final int resolveBeforeDomainIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "resolveBeforeDomain");
            final int codeLoginDataIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "codeLoginData");
            final int codeModeTokenIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "codeModeToken");
            final int isDefaultLoginProfileIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "isDefaultLoginProfile");
            final int isMainProfileIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "isMainProfile");
            final int isSubProfileIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "isSubProfile");
            final int parentProfileIdIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "parentProfileId");
            final int subProfileIdIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "subProfileId");
            final int subProfileNameIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "subProfileName");
            final int isDefaultSubLoginProfileIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "isDefaultSubLoginProfile");
            final int lastSubProfileLoginIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "lastSubProfileLogin");
            final int subProfileIcNameIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "subProfileIcName");
            final int deletedFromLocalIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "deletedFromLocal");
            final int isDeletedFromServerIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "isDeletedFromServer");
            final int loginTypeIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "loginType");
            final int playlistTypeIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "playlistType");
            final int loginCodeIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "loginCode");
            final int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "playlistId");
            final int profileColorIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "profileColor");
            final int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "userId");
            final int userPlaylistTypeIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "userPlaylistType");
            final int resellerCodeIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "resellerCode");
            final int dnsIdIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "dnsId");
            final int liveDnsIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "liveDns");
            final int epgDnsIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "epgDns");
            final int movieDnsIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "movieDns");
            final int seriesDnsIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "seriesDns");
            final int catchupDnsIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "catchupDns");
            final int sportGuideDnsIndex = CursorUtil.getColumnIndexOrThrow(cursorResult, "sportGuideDns");
            // Capacity is taken from the row count. For example, a cursor with 3 rows gives a list
            // sized for 3, so the three adds never grow the backing array.
            final List<ConnectionInfoModel> _result = new ArrayList<ConnectionInfoModel>(cursorResult.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once.
            // On an empty cursor the body never runs and the empty list above is returned.
            while (cursorResult.moveToNext()) {
                final ConnectionInfoModel _item;
                final long _tmpUid;
                // uid is read as a plain long with no null check. The model constructor receives
                // it as a primitive, like createdDate, lastLoginDate, expireDate and
                // parentProfileId further down.
                _tmpUid = cursorResult.getLong(uidIndex);
                final String _tmpPlaylistName;
                // Pattern used for every text column: isNull is tested first, so an SQL NULL
                // reaches the model as Java null without depending on what getString returns for a
                // NULL cell.
                if (cursorResult.isNull(playlistNameIndex)) {
                    _tmpPlaylistName = null;
                } else {
                    _tmpPlaylistName = cursorResult.getString(playlistNameIndex);
                }
                final String _tmp;
                // type is read as raw text here and converted just below. A NULL type is passed to
                // the parser as null; this method does not replace it with a default.
                if (cursorResult.isNull(typeIndex)) {
                    _tmp = null;
                } else {
                    _tmp = cursorResult.getString(typeIndex);
                }
                // getClass() here only throws NullPointerException if the DAO's converter is null.
                // parseConnectionType is a static call, so the instance itself is never used for
                // the conversion.
                dao.converter.getClass();
                final PSConnectionType _tmpType = EnumParsersKt.parseConnectionType(_tmp);
                final boolean _tmpOnline;
                final int _tmp_1 = cursorResult.getInt(onlineIndex);
                // Flags are stored as integers. A stored 0 becomes false, and any other value
                // becomes true, so both 1 and 2 give true.
                _tmpOnline = _tmp_1 != 0;
                final String _tmpDomainUrl;
                if (cursorResult.isNull(domainUrlIndex)) {
                    _tmpDomainUrl = null;
                } else {
                    _tmpDomainUrl = cursorResult.getString(domainUrlIndex);
                }
                final String _tmpEpgUrl;
                if (cursorResult.isNull(epgUrlIndex)) {
                    _tmpEpgUrl = null;
                } else {
                    _tmpEpgUrl = cursorResult.getString(epgUrlIndex);
                }
                final String _tmpVodUrl;
                if (cursorResult.isNull(vodUrlIndex)) {
                    _tmpVodUrl = null;
                } else {
                    _tmpVodUrl = cursorResult.getString(vodUrlIndex);
                }
                final String _tmpUsername;
                if (cursorResult.isNull(usernameIndex)) {
                    _tmpUsername = null;
                } else {
                    _tmpUsername = cursorResult.getString(usernameIndex);
                }
                final String _tmpPassword;
                if (cursorResult.isNull(passwordIndex)) {
                    _tmpPassword = null;
                } else {
                    _tmpPassword = cursorResult.getString(passwordIndex);
                }
                final String _tmpEpgMode;
                if (cursorResult.isNull(epgModeIndex)) {
                    _tmpEpgMode = null;
                } else {
                    _tmpEpgMode = cursorResult.getString(epgModeIndex);
                }
                final long _tmpCreatedDate;
                // The three date columns are taken as raw longs. No unit or time-zone conversion
                // happens here; the model receives exactly the stored numbers.
                _tmpCreatedDate = cursorResult.getLong(createdDateIndex);
                final long _tmpLastLoginDate;
                _tmpLastLoginDate = cursorResult.getLong(lastLoginDateIndex);
                final long _tmpExpireDate;
                _tmpExpireDate = cursorResult.getLong(expireDateIndex);
                final String _tmpEpgOffset;
                // epgOffset is kept as text. No numeric parsing or range check happens in this
                // mapping, so a malformed value is not caught here.
                if (cursorResult.isNull(epgOffsetIndex)) {
                    _tmpEpgOffset = null;
                } else {
                    _tmpEpgOffset = cursorResult.getString(epgOffsetIndex);
                }
                final String _tmpGroupChannelNumbering;
                if (cursorResult.isNull(groupChannelNumberingIndex)) {
                    _tmpGroupChannelNumbering = null;
                } else {
                    _tmpGroupChannelNumbering = cursorResult.getString(groupChannelNumberingIndex);
                }
                final boolean _tmpLastLogin;
                final int _tmp_2 = cursorResult.getInt(lastLoginIndex);
                // lastLogin follows the same nonzero rule as online. It is a separate column from
                // lastLoginDate and is not derived from it.
                _tmpLastLogin = _tmp_2 != 0;
                final String _tmpUserAgent;
                if (cursorResult.isNull(userAgentIndex)) {
                    _tmpUserAgent = null;
                } else {
                    _tmpUserAgent = cursorResult.getString(userAgentIndex);
                }
                final String _tmpResolveBeforeDomain;
                if (cursorResult.isNull(resolveBeforeDomainIndex)) {
                    _tmpResolveBeforeDomain = null;
                } else {
                    _tmpResolveBeforeDomain = cursorResult.getString(resolveBeforeDomainIndex);
                }
                final String _tmpCodeLoginData;
                if (cursorResult.isNull(codeLoginDataIndex)) {
                    _tmpCodeLoginData = null;
                } else {
                    _tmpCodeLoginData = cursorResult.getString(codeLoginDataIndex);
                }
                final String _tmpCodeModeToken;
                if (cursorResult.isNull(codeModeTokenIndex)) {
                    _tmpCodeModeToken = null;
                } else {
                    _tmpCodeModeToken = cursorResult.getString(codeModeTokenIndex);
                }
                final boolean _tmpIsDefaultLoginProfile;
                // The three profile flags are each converted independently by the nonzero rule.
                // Nothing here prevents isMainProfile and isSubProfile from both being true for
                // the same row.
                final int _tmp_3 = cursorResult.getInt(isDefaultLoginProfileIndex);
                _tmpIsDefaultLoginProfile = _tmp_3 != 0;
                final boolean _tmpIsMainProfile;
                final int _tmp_4 = cursorResult.getInt(isMainProfileIndex);
                _tmpIsMainProfile = _tmp_4 != 0;
                final boolean _tmpIsSubProfile;
                final int _tmp_5 = cursorResult.getInt(isSubProfileIndex);
                _tmpIsSubProfile = _tmp_5 != 0;
                final long _tmpParentProfileId;
                // parentProfileId is read as a long, while subProfileId just below is read as a
                // nullable string. The two ids therefore reach the model with different types.
                _tmpParentProfileId = cursorResult.getLong(parentProfileIdIndex);
                final String _tmpSubProfileId;
                if (cursorResult.isNull(subProfileIdIndex)) {
                    _tmpSubProfileId = null;
                } else {
                    _tmpSubProfileId = cursorResult.getString(subProfileIdIndex);
                }
                final String _tmpSubProfileName;
                if (cursorResult.isNull(subProfileNameIndex)) {
                    _tmpSubProfileName = null;
                } else {
                    _tmpSubProfileName = cursorResult.getString(subProfileNameIndex);
                }
                final boolean _tmpIsDefaultSubLoginProfile;
                final int _tmp_6 = cursorResult.getInt(isDefaultSubLoginProfileIndex);
                // isDefaultSubLoginProfile and lastSubProfileLogin are the sub-profile
                // counterparts of the flags above. They use the same nonzero rule and are read
                // without a null check.
                _tmpIsDefaultSubLoginProfile = _tmp_6 != 0;
                final boolean _tmpLastSubProfileLogin;
                final int _tmp_7 = cursorResult.getInt(lastSubProfileLoginIndex);
                _tmpLastSubProfileLogin = _tmp_7 != 0;
                final String _tmpSubProfileIcName;
                if (cursorResult.isNull(subProfileIcNameIndex)) {
                    _tmpSubProfileIcName = null;
                } else {
                    _tmpSubProfileIcName = cursorResult.getString(subProfileIcNameIndex);
                }
                // deletedFromLocal is read as a nullable string, whereas isDeletedFromServer just
                // below is an integer flag turned into a boolean.
                final String _tmpDeletedFromLocal;
                if (cursorResult.isNull(deletedFromLocalIndex)) {
                    _tmpDeletedFromLocal = null;
                } else {
                    _tmpDeletedFromLocal = cursorResult.getString(deletedFromLocalIndex);
                }
                final boolean _tmpIsDeletedFromServer;
                final int _tmp_8 = cursorResult.getInt(isDeletedFromServerIndex);
                _tmpIsDeletedFromServer = _tmp_8 != 0;
                final String _tmp_9;
                if (cursorResult.isNull(loginTypeIndex)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = cursorResult.getString(loginTypeIndex);
                }
                // Same converter null check, then the raw loginType text, possibly null, is passed
                // to the static parseLoginType.
                dao.converter.getClass();
                final PSLoginType _tmpLoginType = EnumParsersKt.parseLoginType(_tmp_9);
                final String _tmp_10;
                if (cursorResult.isNull(playlistTypeIndex)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = cursorResult.getString(playlistTypeIndex);
                }
                dao.converter.getClass();
                // Third and last enum column. Like type and loginType, it is read as text and
                // converted, not stored as an enum directly.
                final PSPlaylistType _tmpPlaylistType = EnumParsersKt.parsePlaylistType(_tmp_10);
                final String _tmpLoginCode;
                if (cursorResult.isNull(loginCodeIndex)) {
                    _tmpLoginCode = null;
                } else {
                    _tmpLoginCode = cursorResult.getString(loginCodeIndex);
                }
                final String _tmpPlaylistId;
                if (cursorResult.isNull(playlistIdIndex)) {
                    _tmpPlaylistId = null;
                } else {
                    _tmpPlaylistId = cursorResult.getString(playlistIdIndex);
                }
                final String _tmpProfileColor;
                if (cursorResult.isNull(profileColorIndex)) {
                    _tmpProfileColor = null;
                } else {
                    _tmpProfileColor = cursorResult.getString(profileColorIndex);
                }
                final String _tmpUserId;
                if (cursorResult.isNull(userIdIndex)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = cursorResult.getString(userIdIndex);
                }
                final String _tmpUserPlaylistType;
                if (cursorResult.isNull(userPlaylistTypeIndex)) {
                    _tmpUserPlaylistType = null;
                } else {
                    _tmpUserPlaylistType = cursorResult.getString(userPlaylistTypeIndex);
                }
                final String _tmpResellerCode;
                if (cursorResult.isNull(resellerCodeIndex)) {
                    _tmpResellerCode = null;
                } else {
                    _tmpResellerCode = cursorResult.getString(resellerCodeIndex);
                }
                final int _tmpDnsId;
                // dnsId is the only column read with getInt as a plain number rather than as a
                // boolean flag.
                _tmpDnsId = cursorResult.getInt(dnsIdIndex);
                final String _tmpLiveDns;
                // The six DNS columns from liveDns to sportGuideDns are independent nullable
                // strings. None falls back to another or to domainUrl when it is NULL.
                if (cursorResult.isNull(liveDnsIndex)) {
                    _tmpLiveDns = null;
                } else {
                    _tmpLiveDns = cursorResult.getString(liveDnsIndex);
                }
                final String _tmpEpgDns;
                if (cursorResult.isNull(epgDnsIndex)) {
                    _tmpEpgDns = null;
                } else {
                    _tmpEpgDns = cursorResult.getString(epgDnsIndex);
                }
                final String _tmpMovieDns;
                if (cursorResult.isNull(movieDnsIndex)) {
                    _tmpMovieDns = null;
                } else {
                    _tmpMovieDns = cursorResult.getString(movieDnsIndex);
                }
                final String _tmpSeriesDns;
                if (cursorResult.isNull(seriesDnsIndex)) {
                    _tmpSeriesDns = null;
                } else {
                    _tmpSeriesDns = cursorResult.getString(seriesDnsIndex);
                }
                final String _tmpCatchupDns;
                if (cursorResult.isNull(catchupDnsIndex)) {
                    _tmpCatchupDns = null;
                } else {
                    _tmpCatchupDns = cursorResult.getString(catchupDnsIndex);
                }
                final String _tmpSportGuideDns;
                if (cursorResult.isNull(sportGuideDnsIndex)) {
                    _tmpSportGuideDns = null;
                } else {
                    _tmpSportGuideDns = cursorResult.getString(sportGuideDnsIndex);
                }
                // All 46 values are passed by position and must follow the model constructor's
                // parameter order exactly. Many neighbours are Strings, so swapping two of them
                // would still compile but put data into the wrong fields.
                _item = new ConnectionInfoModel(_tmpUid,_tmpPlaylistName,_tmpType,_tmpOnline,_tmpDomainUrl,_tmpEpgUrl,_tmpVodUrl,_tmpUsername,_tmpPassword,_tmpEpgMode,_tmpCreatedDate,_tmpLastLoginDate,_tmpExpireDate,_tmpEpgOffset,_tmpGroupChannelNumbering,_tmpLastLogin,_tmpUserAgent,_tmpResolveBeforeDomain,_tmpCodeLoginData,_tmpCodeModeToken,_tmpIsDefaultLoginProfile,_tmpIsMainProfile,_tmpIsSubProfile,_tmpParentProfileId,_tmpSubProfileId,_tmpSubProfileName,_tmpIsDefaultSubLoginProfile,_tmpLastSubProfileLogin,_tmpSubProfileIcName,_tmpDeletedFromLocal,_tmpIsDeletedFromServer,_tmpLoginType,_tmpPlaylistType,_tmpLoginCode,_tmpPlaylistId,_tmpProfileColor,_tmpUserId,_tmpUserPlaylistType,_tmpResellerCode,_tmpDnsId,_tmpLiveDns,_tmpEpgDns,_tmpMovieDns,_tmpSeriesDns,_tmpCatchupDns,_tmpSportGuideDns);
                // Items are appended in the order the cursor yields them. Any sorting therefore
                // has to come from the query itself.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on every exit, including an exception from a column lookup, a read, a parse or
            // the model constructor. The cursor is closed before the query is released.
            cursorResult.close();
            query.release();
        }
    }
}
