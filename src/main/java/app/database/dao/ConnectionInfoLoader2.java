/*
 * Runs one prepared Room query against the database held by a ConnectionInfoDao and turns every
 * result row into a ConnectionInfoModel, returning them as a list in cursor order. Column
 * positions are looked up by name once, before any row is read. Each row is then read column by
 * column: nullable text stays null, integer flags become booleans, and the three type columns pass
 * through the DAO's converter to become SDK enums. The cursor is closed and the query released in
 * a finally block, so an instance is meant for a single call.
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

public final class ConnectionInfoLoader2 implements Callable {
    /**
     * Supplies the database the query runs on and the converter that maps stored type text to
     * enums; those are the only two members read here.
     */
    public final ConnectionInfoDao dao;

    /**
     * Prepared query whose arguments the caller has already bound; call releases it at the end, so
     * the caller must not use it again afterwards.
     */
    public final RoomSQLiteQuery query;

    /**
     * Only stores the two references; no database work happens until call.
     */
    public ConnectionInfoLoader2(ConnectionInfoDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Returns a List of ConnectionInfoModel typed as Object for the raw Callable. An empty result
     * gives an empty list, never null. A missing column or a converter failure propagates as an
     * exception, after the cursor has been closed and the query released.
     */
    @Override
    public final Object call() {
        // No cancellation signal is passed, so once started the query runs until the cursor is
        // produced.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        // Everything after the query sits inside this try, so the cleanup in finally runs whether
        // mapping succeeds or throws.
        try {
            // Each index is resolved by exact column name once, so the per-row reads below use
            // plain ints. getColumnIndexOrThrow fails at once if the result lacks a column, so the
            // query must select every column named here, as SELECT * does.
            int indexUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int indexPlaylistName = CursorUtil.getColumnIndexOrThrow(cursor, "playlistName");
            int indexType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int indexOnline = CursorUtil.getColumnIndexOrThrow(cursor, "online");
            int indexDomainUrl = CursorUtil.getColumnIndexOrThrow(cursor, "domainUrl");
            int indexEpgUrl = CursorUtil.getColumnIndexOrThrow(cursor, "epgUrl");
            int indexVodUrl = CursorUtil.getColumnIndexOrThrow(cursor, "vodUrl");
            int indexUserName = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int indexPassword = CursorUtil.getColumnIndexOrThrow(cursor, "password");
            int indexEpgMode = CursorUtil.getColumnIndexOrThrow(cursor, "epgMode");
            int indexCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor,
                    "createdDate");
            int indexLastLoginDate = CursorUtil.getColumnIndexOrThrow(cursor,
                    "lastLoginDate");
            int indexExpireDate = CursorUtil.getColumnIndexOrThrow(cursor, "expireDate");
            int indexEpgOffset = CursorUtil.getColumnIndexOrThrow(cursor, "epgOffset");
            // Column names must match the stored names exactly, including this snake_case one
            // among camelCase names; renaming a model column means changing the matching string
            // here too.
            int indexGroupChannelNumbering = CursorUtil.getColumnIndexOrThrow(cursor,
                    "group_channel_numbering");
            int indexLastLogin = CursorUtil.getColumnIndexOrThrow(cursor, "lastLogin");
            int indexUserAgent = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int indexResolveBeforeDomain = CursorUtil.getColumnIndexOrThrow(cursor,
                    "resolveBeforeDomain");
            int indexCodeLoginData = CursorUtil.getColumnIndexOrThrow(cursor,
                    "codeLoginData");
            int indexCodeModeToken = CursorUtil.getColumnIndexOrThrow(cursor,
                    "codeModeToken");
            int indexIsDefaultLoginProfile = CursorUtil.getColumnIndexOrThrow(cursor,
                    "isDefaultLoginProfile");
            int indexIsMainProfile = CursorUtil.getColumnIndexOrThrow(cursor,
                    "isMainProfile");
            int indexIsSubProfile = CursorUtil.getColumnIndexOrThrow(cursor,
                    "isSubProfile");
            int indexParentProfileId = CursorUtil.getColumnIndexOrThrow(cursor,
                    "parentProfileId");
            int indexSubProfileId = CursorUtil.getColumnIndexOrThrow(cursor,
                    "subProfileId");
            int indexSubProfileName = CursorUtil.getColumnIndexOrThrow(cursor,
                    "subProfileName");
            int indexIsDefaultSubLoginProfile = CursorUtil.getColumnIndexOrThrow(cursor,
                    "isDefaultSubLoginProfile");
            int indexLastSubProfileLogin = CursorUtil.getColumnIndexOrThrow(cursor,
                    "lastSubProfileLogin");
            int indexSubProfileIcName = CursorUtil.getColumnIndexOrThrow(cursor,
                    "subProfileIcName");
            int indexDeletedFromLocal = CursorUtil.getColumnIndexOrThrow(cursor,
                    "deletedFromLocal");
            int indexIsDeletedFromServer = CursorUtil.getColumnIndexOrThrow(cursor,
                    "isDeletedFromServer");
            // loginType and playlistType, like type above, are stored as text and only become
            // enums during the row loop.
            int indexLoginType = CursorUtil.getColumnIndexOrThrow(cursor, "loginType");
            int indexPlaylistType = CursorUtil.getColumnIndexOrThrow(cursor, "playlistType");
            int indexLoginCode = CursorUtil.getColumnIndexOrThrow(cursor, "loginCode");
            int indexPlaylistId = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            int indexProfileColor = CursorUtil.getColumnIndexOrThrow(cursor,
                    "profileColor");
            int indexUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int indexUserPlaylistType = CursorUtil.getColumnIndexOrThrow(cursor,
                    "userPlaylistType");
            int indexResellerCode = CursorUtil.getColumnIndexOrThrow(cursor,
                    "resellerCode");
            // dnsId is read as an int, while the six DNS columns after it are read as nullable
            // text.
            int indexDnsId = CursorUtil.getColumnIndexOrThrow(cursor, "dnsId");
            int indexLiveDns = CursorUtil.getColumnIndexOrThrow(cursor, "liveDns");
            int indexEpgDns = CursorUtil.getColumnIndexOrThrow(cursor, "epgDns");
            int indexMovieDns = CursorUtil.getColumnIndexOrThrow(cursor, "movieDns");
            int indexSeriesDns = CursorUtil.getColumnIndexOrThrow(cursor, "seriesDns");
            int indexCatchupDns = CursorUtil.getColumnIndexOrThrow(cursor, "catchupDns");
            int indexSportGuideDns = CursorUtil.getColumnIndexOrThrow(cursor,
                    "sportGuideDns");
            // Capacity is preset to the row count so the list does not grow while filling; with
            // zero rows the loop body never runs and this empty list is returned.
            List<ConnectionInfoModel> result = new ArrayList<ConnectionInfoModel>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once, in the
            // order the query returns them.
            while (cursor.moveToNext()) {
                final ConnectionInfoModel item;
                // uid has no null check because the model takes it as a primitive long.
                long tmpUid = cursor.getLong(indexUid);
                final String tmpPlaylistName;
                // Every nullable text column follows this pattern: isNull is checked first, so a
                // SQL NULL reaches the model as a Java null.
                if (cursor.isNull(indexPlaylistName)) {
                    tmpPlaylistName = null;
                } else {
                    tmpPlaylistName = cursor.getString(indexPlaylistName);
                }
                // The stored type text is held here, possibly null, because the converter takes
                // the stored form rather than the column index.
                final String _tmp;
                if (cursor.isNull(indexType)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getString(indexType);
                }
                // How a null or unrecognised name is mapped is decided by the DAO's converter, not
                // by this loader.
                final PSConnectionType tmpType = dao.converter.getByType(_tmp);
                final boolean tmpOnline;
                // Flags are stored as integers; any nonzero value means true, so 1 or 2 give true
                // and only 0 gives false.
                tmpOnline = cursor.getInt(indexOnline) != 0;
                final String tmpDomainUrl;
                if (cursor.isNull(indexDomainUrl)) {
                    tmpDomainUrl = null;
                } else {
                    tmpDomainUrl = cursor.getString(indexDomainUrl);
                }
                final String tmpEpgUrl;
                if (cursor.isNull(indexEpgUrl)) {
                    tmpEpgUrl = null;
                } else {
                    tmpEpgUrl = cursor.getString(indexEpgUrl);
                }
                final String tmpVodUrl;
                if (cursor.isNull(indexVodUrl)) {
                    tmpVodUrl = null;
                } else {
                    tmpVodUrl = cursor.getString(indexVodUrl);
                }
                final String tmpUserName;
                if (cursor.isNull(indexUserName)) {
                    tmpUserName = null;
                } else {
                    tmpUserName = cursor.getString(indexUserName);
                }
                final String tmpPassword;
                if (cursor.isNull(indexPassword)) {
                    tmpPassword = null;
                } else {
                    tmpPassword = cursor.getString(indexPassword);
                }
                final String tmpEpgMode;
                if (cursor.isNull(indexEpgMode)) {
                    tmpEpgMode = null;
                } else {
                    tmpEpgMode = cursor.getString(indexEpgMode);
                }
                // The three date columns are read as longs without a null check; their unit is
                // whatever the writing side stored.
                final long tmpCreatedDate;
                tmpCreatedDate = cursor.getLong(indexCreatedDate);
                final long tmpLastLoginDate;
                tmpLastLoginDate = cursor.getLong(indexLastLoginDate);
                final long tmpExpireDate;
                tmpExpireDate = cursor.getLong(indexExpireDate);
                final String tmpEpgOffset;
                if (cursor.isNull(indexEpgOffset)) {
                    tmpEpgOffset = null;
                } else {
                    tmpEpgOffset = cursor.getString(indexEpgOffset);
                }
                final String tmpGroupChannelNumbering;
                if (cursor.isNull(indexGroupChannelNumbering)) {
                    tmpGroupChannelNumbering = null;
                } else {
                    tmpGroupChannelNumbering = cursor.getString(indexGroupChannelNumbering);
                }
                // lastLogin is an integer flag, separate from the lastLoginDate long read above.
                final boolean tmpLastLogin;
                tmpLastLogin = cursor.getInt(indexLastLogin) != 0;
                final String tmpUserAgent;
                if (cursor.isNull(indexUserAgent)) {
                    tmpUserAgent = null;
                } else {
                    tmpUserAgent = cursor.getString(indexUserAgent);
                }
                final String tmpResolveBeforeDomain;
                if (cursor.isNull(indexResolveBeforeDomain)) {
                    tmpResolveBeforeDomain = null;
                } else {
                    tmpResolveBeforeDomain = cursor.getString(indexResolveBeforeDomain);
                }
                final String tmpCodeLoginData;
                if (cursor.isNull(indexCodeLoginData)) {
                    tmpCodeLoginData = null;
                } else {
                    tmpCodeLoginData = cursor.getString(indexCodeLoginData);
                }
                final String tmpCodeModeToken;
                if (cursor.isNull(indexCodeModeToken)) {
                    tmpCodeModeToken = null;
                } else {
                    tmpCodeModeToken = cursor.getString(indexCodeModeToken);
                }
                // The three profile flags are read independently; nothing here checks that their
                // combination is consistent.
                final boolean tmpIsDefaultLoginProfile;
                tmpIsDefaultLoginProfile = cursor.getInt(indexIsDefaultLoginProfile) != 0;
                final boolean tmpIsMainProfile;
                tmpIsMainProfile = cursor.getInt(indexIsMainProfile) != 0;
                final boolean tmpIsSubProfile;
                tmpIsSubProfile = cursor.getInt(indexIsSubProfile) != 0;
                // parentProfileId is a primitive long read without a null check, whereas
                // subProfileId below is nullable text.
                final long tmpParentProfileId;
                tmpParentProfileId = cursor.getLong(indexParentProfileId);
                final String tmpSubProfileId;
                if (cursor.isNull(indexSubProfileId)) {
                    tmpSubProfileId = null;
                } else {
                    tmpSubProfileId = cursor.getString(indexSubProfileId);
                }
                final String tmpSubProfileName;
                if (cursor.isNull(indexSubProfileName)) {
                    tmpSubProfileName = null;
                } else {
                    tmpSubProfileName = cursor.getString(indexSubProfileName);
                }
                final boolean tmpIsDefaultSubLoginProfile;
                tmpIsDefaultSubLoginProfile = cursor.getInt(indexIsDefaultSubLoginProfile) != 0;
                final boolean tmpLastSubProfileLogin;
                tmpLastSubProfileLogin = cursor.getInt(indexLastSubProfileLogin) != 0;
                final String tmpSubProfileIcName;
                if (cursor.isNull(indexSubProfileIcName)) {
                    tmpSubProfileIcName = null;
                } else {
                    tmpSubProfileIcName = cursor.getString(indexSubProfileIcName);
                }
                // deletedFromLocal is read as text, unlike isDeletedFromServer just below, which
                // is an integer flag.
                final String tmpDeletedFromLocal;
                if (cursor.isNull(indexDeletedFromLocal)) {
                    tmpDeletedFromLocal = null;
                } else {
                    tmpDeletedFromLocal = cursor.getString(indexDeletedFromLocal);
                }
                final boolean tmpIsDeletedFromServer;
                tmpIsDeletedFromServer = cursor.getInt(indexIsDeletedFromServer) != 0;
                final String _tmp_1;
                if (cursor.isNull(indexLoginType)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = cursor.getString(indexLoginType);
                }
                // Same conversion as for type, but using the login-type mapping of the same
                // converter.
                final PSLoginType tmpLoginType = dao.converter.getByLoginType(_tmp_1);
                final String _tmp_2;
                if (cursor.isNull(indexPlaylistType)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = cursor.getString(indexPlaylistType);
                }
                // Same conversion again, using the playlist-type mapping.
                final PSPlaylistType tmpPlaylistType = dao.converter.getByPlaylistType(_tmp_2);
                final String tmpLoginCode;
                if (cursor.isNull(indexLoginCode)) {
                    tmpLoginCode = null;
                } else {
                    tmpLoginCode = cursor.getString(indexLoginCode);
                }
                final String tmpPlaylistId;
                if (cursor.isNull(indexPlaylistId)) {
                    tmpPlaylistId = null;
                } else {
                    tmpPlaylistId = cursor.getString(indexPlaylistId);
                }
                final String tmpProfileColor;
                if (cursor.isNull(indexProfileColor)) {
                    tmpProfileColor = null;
                } else {
                    tmpProfileColor = cursor.getString(indexProfileColor);
                }
                final String tmpUserId;
                if (cursor.isNull(indexUserId)) {
                    tmpUserId = null;
                } else {
                    tmpUserId = cursor.getString(indexUserId);
                }
                final String tmpUserPlaylistType;
                if (cursor.isNull(indexUserPlaylistType)) {
                    tmpUserPlaylistType = null;
                } else {
                    tmpUserPlaylistType = cursor.getString(indexUserPlaylistType);
                }
                final String tmpResellerCode;
                if (cursor.isNull(indexResellerCode)) {
                    tmpResellerCode = null;
                } else {
                    tmpResellerCode = cursor.getString(indexResellerCode);
                }
                // dnsId is a primitive int with no null check.
                final int tmpDnsId;
                tmpDnsId = cursor.getInt(indexDnsId);
                final String tmpLiveDns;
                if (cursor.isNull(indexLiveDns)) {
                    tmpLiveDns = null;
                } else {
                    tmpLiveDns = cursor.getString(indexLiveDns);
                }
                final String tmpEpgDns;
                if (cursor.isNull(indexEpgDns)) {
                    tmpEpgDns = null;
                } else {
                    tmpEpgDns = cursor.getString(indexEpgDns);
                }
                final String tmpMovieDns;
                if (cursor.isNull(indexMovieDns)) {
                    tmpMovieDns = null;
                } else {
                    tmpMovieDns = cursor.getString(indexMovieDns);
                }
                final String tmpSeriesDns;
                if (cursor.isNull(indexSeriesDns)) {
                    tmpSeriesDns = null;
                } else {
                    tmpSeriesDns = cursor.getString(indexSeriesDns);
                }
                final String tmpCatchupDns;
                if (cursor.isNull(indexCatchupDns)) {
                    tmpCatchupDns = null;
                } else {
                    tmpCatchupDns = cursor.getString(indexCatchupDns);
                }
                final String tmpSportGuideDns;
                if (cursor.isNull(indexSportGuideDns)) {
                    tmpSportGuideDns = null;
                } else {
                    tmpSportGuideDns = cursor.getString(indexSportGuideDns);
                }
                // Arguments are positional and must follow the ConnectionInfoModel constructor's
                // parameter order exactly. Many neighbours share a type (String, boolean, long),
                // so swapping two would still compile but put values into the wrong fields.
                item = new ConnectionInfoModel(tmpUid, tmpPlaylistName, tmpType, tmpOnline, tmpDomainUrl, tmpEpgUrl, tmpVodUrl, tmpUserName, tmpPassword, tmpEpgMode, tmpCreatedDate, tmpLastLoginDate, tmpExpireDate, tmpEpgOffset, tmpGroupChannelNumbering, tmpLastLogin, tmpUserAgent, tmpResolveBeforeDomain, tmpCodeLoginData, tmpCodeModeToken, tmpIsDefaultLoginProfile, tmpIsMainProfile, tmpIsSubProfile, tmpParentProfileId, tmpSubProfileId, tmpSubProfileName, tmpIsDefaultSubLoginProfile, tmpLastSubProfileLogin, tmpSubProfileIcName, tmpDeletedFromLocal, tmpIsDeletedFromServer, tmpLoginType, tmpPlaylistType, tmpLoginCode, tmpPlaylistId, tmpProfileColor, tmpUserId, tmpUserPlaylistType, tmpResellerCode, tmpDnsId, tmpLiveDns, tmpEpgDns, tmpMovieDns, tmpSeriesDns, tmpCatchupDns, tmpSportGuideDns);
                // Rows are appended as built, so the list order matches any ORDER BY in the query.
                result.add(item);
            }
            // Callers receive it as Object and cast it back to a List of ConnectionInfoModel.
            return result;
        } finally {
            // Runs on both normal return and exception, freeing the cursor's database resources.
            cursor.close();
            // release returns the RoomSQLiteQuery to Room's shared pool, after which it must not
            // be used. It comes after the cursor is closed, so the query is released only once
            // reading has ended.
            query.release();
        }
    }
}
