/*
 * Reads at most one connection-profile row from the database and turns it into a
 * ConnectionInfoModel, or returns null when the query yields no rows. The caller builds the
 * RoomSQLiteQuery and passes it in with the DAO. call() runs the query against the DAO's database,
 * looks up every column by name, reads the first row field by field, and hands the three enum text
 * columns to the EnumParsersKt parsers. The cursor is closed and the query released in a finally
 * block; because the released query goes back to Room's shared pool, an instance should not be
 * called twice.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.database.converters.EnumParsersKt;

/**
 * Implements the raw Callable, so callers receive Object and must check it for null before casting
 * it to ConnectionInfoModel.
 */
public final class ConnectionInfoQuery2 implements Callable {
    /**
     * Once passed in, this query is owned here: call() releases it, and it must not be read again
     * after that.
     */
    public final RoomSQLiteQuery query;
    /**
     * Supplies the database the query runs on.
     */
    public final ConnectionInfoDao dao;

    public ConnectionInfoQuery2(ConnectionInfoDao connectionInfoDao, RoomSQLiteQuery roomSqlQuery) {
        this.dao = connectionInfoDao;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        ConnectionInfoModel connectionInfoModel;
        // false asks Room not to copy the cursor into memory; only one forward read of the first
        // row is made, so the live cursor is enough.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Each index is found by column name, so the SELECT may list the columns in any order.
            // A missing or renamed column throws IllegalArgumentException here, before any row is
            // read.
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int playlistNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "playlistName");
            int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int onlineColumn = CursorUtil.getColumnIndexOrThrow(cursor, "online");
            int domainUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "domainUrl");
            int epgUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "epgUrl");
            int vodUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vodUrl");
            int usernameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int passwordColumn = CursorUtil.getColumnIndexOrThrow(cursor, "password");
            int epgModeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "epgMode");
            int createdDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            int lastLoginDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastLoginDate");
            int expireDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "expireDate");
            int epgOffsetColumn = CursorUtil.getColumnIndexOrThrow(cursor, "epgOffset");
            // Unlike its neighbours, this column name uses underscores; it has to match the stored
            // column exactly or the lookup throws.
            int groupChannelNumberingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "group_channel_numbering");
            int lastLoginColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastLogin");
            int userAgentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int resolveBeforeDomainColumn = CursorUtil.getColumnIndexOrThrow(cursor, "resolveBeforeDomain");
            int codeLoginDataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "codeLoginData");
            int codeModeTokenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "codeModeToken");
            int isDefaultLoginProfileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isDefaultLoginProfile");
            int isMainProfileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isMainProfile");
            int isSubProfileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isSubProfile");
            int parentProfileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "parentProfileId");
            int subProfileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileId");
            int subProfileNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileName");
            int isDefaultSubLoginProfileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isDefaultSubLoginProfile");
            int lastSubProfileLoginColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastSubProfileLogin");
            int subProfileIcNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileIcName");
            int deletedFromLocalColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deletedFromLocal");
            int isDeletedFromServerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isDeletedFromServer");
            int loginTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "loginType");
            int playlistTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "playlistType");
            int loginCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "loginCode");
            int playlistIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            int profileColorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profileColor");
            int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int userPlaylistTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userPlaylistType");
            int resellerCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "resellerCode");
            int dnsIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dnsId");
            int liveDnsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "liveDns");
            int epgDnsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "epgDns");
            int movieDnsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "movieDns");
            int seriesDnsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "seriesDns");
            int catchupDnsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "catchupDns");
            int sportGuideDnsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sportGuideDns");
            // Only the first row is used and any further rows are ignored, so the query should
            // select a single profile.
            if (cursor.moveToFirst()) {
                // Non-null numeric columns such as uid are read directly; the Android cursor gives
                // 0 for a NULL there rather than failing.
                long uid = cursor.getLong(uidColumn);
                // Nullable text columns pass through the isNull test, so SQL NULL arrives in the
                // model as Java null.
                String playlistName = cursor.isNull(playlistNameColumn) ? null : cursor.getString(playlistNameColumn);
                String typeName = cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn);
                dao.converter.getClass();
                // The stored type name, possibly null, is turned into a PSConnectionType by the
                // shared parser; login type and playlist type below follow the same pattern.
                PSConnectionType parseConnectionType = EnumParsersKt.parseConnectionType(typeName);
                // Booleans are stored as integers: 0 reads as false, and any other value, for
                // example 1 or 2, reads as true.
                boolean online = cursor.getInt(onlineColumn) != 0;
                String domainUrl = cursor.isNull(domainUrlColumn) ? null : cursor.getString(domainUrlColumn);
                String epgUrl = cursor.isNull(epgUrlColumn) ? null : cursor.getString(epgUrlColumn);
                String vodUrl = cursor.isNull(vodUrlColumn) ? null : cursor.getString(vodUrlColumn);
                String username = cursor.isNull(usernameColumn) ? null : cursor.getString(usernameColumn);
                String password = cursor.isNull(passwordColumn) ? null : cursor.getString(passwordColumn);
                String epgMode = cursor.isNull(epgModeColumn) ? null : cursor.getString(epgModeColumn);
                // Dates are kept as long values and passed on unchanged; no unit or time-zone
                // conversion happens here.
                long createdDate = cursor.getLong(createdDateColumn);
                long lastLoginDate = cursor.getLong(lastLoginDateColumn);
                long expireDate = cursor.getLong(expireDateColumn);
                String epgOffset = cursor.isNull(epgOffsetColumn) ? null : cursor.getString(epgOffsetColumn);
                String groupChannelNumbering = cursor.isNull(groupChannelNumberingColumn) ? null : cursor.getString(groupChannelNumberingColumn);
                boolean lastLogin = cursor.getInt(lastLoginColumn) != 0;
                String userAgent = cursor.isNull(userAgentColumn) ? null : cursor.getString(userAgentColumn);
                String resolveBeforeDomain = cursor.isNull(resolveBeforeDomainColumn) ? null : cursor.getString(resolveBeforeDomainColumn);
                String codeLoginData = cursor.isNull(codeLoginDataColumn) ? null : cursor.getString(codeLoginDataColumn);
                String codeModeToken = cursor.isNull(codeModeTokenColumn) ? null : cursor.getString(codeModeTokenColumn);
                boolean isDefaultLoginProfile = cursor.getInt(isDefaultLoginProfileColumn) != 0;
                boolean isMainProfile = cursor.getInt(isMainProfileColumn) != 0;
                boolean isSubProfile = cursor.getInt(isSubProfileColumn) != 0;
                long parentProfileId = cursor.getLong(parentProfileIdColumn);
                String subProfileId = cursor.isNull(subProfileIdColumn) ? null : cursor.getString(subProfileIdColumn);
                String subProfileName = cursor.isNull(subProfileNameColumn) ? null : cursor.getString(subProfileNameColumn);
                boolean isDefaultSubLoginProfile = cursor.getInt(isDefaultSubLoginProfileColumn) != 0;
                boolean lastSubProfileLogin = cursor.getInt(lastSubProfileLoginColumn) != 0;
                String subProfileIcName = cursor.isNull(subProfileIcNameColumn) ? null : cursor.getString(subProfileIcNameColumn);
                // deletedFromLocal is read as text, unlike the integer flag isDeletedFromServer
                // next to it, because the model constructor takes it as a String.
                String deletedFromLocal = cursor.isNull(deletedFromLocalColumn) ? null : cursor.getString(deletedFromLocalColumn);
                boolean isDeletedFromServer = cursor.getInt(isDeletedFromServerColumn) != 0;
                String loginTypeName = cursor.isNull(loginTypeColumn) ? null : cursor.getString(loginTypeColumn);
                dao.converter.getClass();
                PSLoginType parseLoginType = EnumParsersKt.parseLoginType(loginTypeName);
                String playlistTypeName = cursor.isNull(playlistTypeColumn) ? null : cursor.getString(playlistTypeColumn);
                dao.converter.getClass();
                PSPlaylistType parsePlaylistType = EnumParsersKt.parsePlaylistType(playlistTypeName);
                String loginCode = cursor.isNull(loginCodeColumn) ? null : cursor.getString(loginCodeColumn);
                String playlistId = cursor.isNull(playlistIdColumn) ? null : cursor.getString(playlistIdColumn);
                String profileColor = cursor.isNull(profileColorColumn) ? null : cursor.getString(profileColorColumn);
                String userId = cursor.isNull(userIdColumn) ? null : cursor.getString(userIdColumn);
                String userPlaylistType = cursor.isNull(userPlaylistTypeColumn) ? null : cursor.getString(userPlaylistTypeColumn);
                String resellerCode = cursor.isNull(resellerCodeColumn) ? null : cursor.getString(resellerCodeColumn);
                // dnsId is read with getInt, so a stored value wider than 32 bits would not come
                // through intact.
                int dnsId = cursor.getInt(dnsIdColumn);
                String liveDns = cursor.isNull(liveDnsColumn) ? null : cursor.getString(liveDnsColumn);
                String epgDns = cursor.isNull(epgDnsColumn) ? null : cursor.getString(epgDnsColumn);
                String movieDns = cursor.isNull(movieDnsColumn) ? null : cursor.getString(movieDnsColumn);
                String seriesDns = cursor.isNull(seriesDnsColumn) ? null : cursor.getString(seriesDnsColumn);
                String catchupDns = cursor.isNull(catchupDnsColumn) ? null : cursor.getString(catchupDnsColumn);
                String sportGuideDns = cursor.isNull(sportGuideDnsColumn) ? null : cursor.getString(sportGuideDnsColumn);
                // Arguments are passed by position in the constructor's parameter order. Many
                // neighbours share a type, such as the six DNS strings, so a swapped pair would
                // still compile and would silently put values into the wrong fields.
                connectionInfoModel = new ConnectionInfoModel(uid, playlistName, parseConnectionType, online, domainUrl, epgUrl, vodUrl, username, password, epgMode, createdDate, lastLoginDate, expireDate, epgOffset, groupChannelNumbering, lastLogin, userAgent, resolveBeforeDomain, codeLoginData, codeModeToken, isDefaultLoginProfile, isMainProfile, isSubProfile, parentProfileId, subProfileId, subProfileName, isDefaultSubLoginProfile, lastSubProfileLogin, subProfileIcName, deletedFromLocal, isDeletedFromServer, parseLoginType, parsePlaylistType, loginCode, playlistId, profileColor, userId, userPlaylistType, resellerCode, dnsId, liveDns, epgDns, movieDns, seriesDns, catchupDns, sportGuideDns);
            } else {
                // No row was found; the null result tells the caller that no matching profile
                // exists.
                connectionInfoModel = null;
            }
            return connectionInfoModel;
        } finally {
            // Runs on success, on a null result and on an exception, so the cursor is closed on
            // every exit from call().
            cursor.close();
            // Returns the query object to Room's shared pool, where later queries can reuse it.
            query.release();
        }
    }
}
