/*
 * Executes a Room query on the DAO's database and turns every cursor row into a
 * ConnectionInfoModel, returning them as an ArrayList from call. All 46 column positions are
 * resolved by name before the first row is read, so a query that omits any of them fails before
 * producing anything. Text columns keep SQL NULL as null, integer flag columns become booleans by
 * comparing with zero, and three text columns pass through the static enum parsers. The cursor is
 * closed and the query handed back to Room in a finally block, so each instance serves one call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.database.converters.EnumParsersKt;

/**
 * Callable run to load a list of connection profiles; the owning DAO provides the database and the
 * converter object that is checked before each enum parse.
 */
public final class ConnectionInfoListLoader implements Callable<Object> {
    public final ConnectionInfoDao dao;
    /**
     * Query to execute; once call finishes it has been released back to Room, so neither this
     * loader nor the caller should run it again.
     */
    public final androidx.room.RoomSQLiteQuery query;

    public ConnectionInfoListLoader(ConnectionInfoDao connectionInfoDao, androidx.room.RoomSQLiteQuery roomSqlQuery) {
        this.dao = connectionInfoDao;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        // The false argument asks Room not to copy the result into memory first, and null means no
        // cancellation signal, so rows are read straight from the live cursor.
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Each getColumnIndexOrThrow throws when the named column is absent from the result,
            // and because this happens inside try the finally block still closes the cursor and
            // releases the query.
            int uidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int playlistNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "playlistName");
            int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int onlineIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "online");
            int domainUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "domainUrl");
            int epgUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "epgUrl");
            int vodUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vodUrl");
            int usernameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int passwordIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "password");
            int epgModeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "epgMode");
            int createdDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            int lastLoginDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastLoginDate");
            int expireDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "expireDate");
            int epgOffsetIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "epgOffset");
            // This column name uses underscores while its neighbours are camel case; the string
            // must match the selected column exactly.
            int groupChannelNumberingIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "group_channel_numbering");
            int lastLoginIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastLogin");
            int userAgentIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int resolveBeforeDomainIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "resolveBeforeDomain");
            int codeLoginDataIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "codeLoginData");
            int codeModeTokenIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "codeModeToken");
            int isDefaultLoginProfileIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isDefaultLoginProfile");
            int isMainProfileIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isMainProfile");
            int isSubProfileIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isSubProfile");
            int parentProfileIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "parentProfileId");
            int subProfileIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "subProfileId");
            int subProfileNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "subProfileName");
            int isDefaultSubLoginProfileIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isDefaultSubLoginProfile");
            int lastSubProfileLoginIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastSubProfileLogin");
            int subProfileIcNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "subProfileIcName");
            int deletedFromLocalIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deletedFromLocal");
            int isDeletedFromServerIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isDeletedFromServer");
            int loginTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "loginType");
            int playlistTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "playlistType");
            int loginCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "loginCode");
            int playlistIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            int profileColorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "profileColor");
            int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int userPlaylistTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userPlaylistType");
            int resellerCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "resellerCode");
            int dnsIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "dnsId");
            int liveDnsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "liveDns");
            int epgDnsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "epgDns");
            int movieDnsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "movieDns");
            int seriesDnsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "seriesDns");
            int catchupDnsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "catchupDns");
            int sportGuideDnsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sportGuideDns");
            // Presized to the row count; a query with no rows gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Numeric columns such as this one are read without an isNull check, whereas every
                // text column below maps SQL NULL to a Java null.
                long uid = cursor.getLong(uidIndex);
                String playlistName = cursor.isNull(playlistNameIndex) ? null : cursor.getString(playlistNameIndex);
                String typeValue = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                // The getClass result is discarded; the call only forces a NullPointerException if
                // the DAO's converter is null before the static parser runs.
                this.dao.converter.getClass();
                // The parser receives the raw string, which is null whenever the type column is
                // NULL.
                PSConnectionType parseConnectionType = EnumParsersKt.parseConnectionType(typeValue);
                // Starts false and is switched to true further down only when the isSubProfile
                // column holds a non-zero value.
                boolean isSubProfile = false;
                // Any non-zero integer counts as true: a stored 1 or 2 gives true, only 0 gives
                // false.
                boolean online = !(cursor.getInt(onlineIndex) == 0);
                String domainUrl = cursor.isNull(domainUrlIndex) ? null : cursor.getString(domainUrlIndex);
                String epgUrl = cursor.isNull(epgUrlIndex) ? null : cursor.getString(epgUrlIndex);
                String vodUrl = cursor.isNull(vodUrlIndex) ? null : cursor.getString(vodUrlIndex);
                String username = cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex);
                String password = cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex);
                String epgMode = cursor.isNull(epgModeIndex) ? null : cursor.getString(epgModeIndex);
                // The three date columns are read as raw longs with no conversion; their unit is
                // whatever was stored.
                long createdDate = cursor.getLong(createdDateIndex);
                long lastLoginDate = cursor.getLong(lastLoginDateIndex);
                long expireDate = cursor.getLong(expireDateIndex);
                String epgOffset = cursor.isNull(epgOffsetIndex) ? null : cursor.getString(epgOffsetIndex);
                String groupChannelNumbering = cursor.isNull(groupChannelNumberingIndex) ? null : cursor.getString(groupChannelNumberingIndex);
                boolean lastLogin = !(cursor.getInt(lastLoginIndex) == 0);
                String userAgent = cursor.isNull(userAgentIndex) ? null : cursor.getString(userAgentIndex);
                String resolveBeforeDomain = cursor.isNull(resolveBeforeDomainIndex) ? null : cursor.getString(resolveBeforeDomainIndex);
                String codeLoginData = cursor.isNull(codeLoginDataIndex) ? null : cursor.getString(codeLoginDataIndex);
                String codeModeToken = cursor.isNull(codeModeTokenIndex) ? null : cursor.getString(codeModeTokenIndex);
                boolean isDefaultLoginProfile = !(cursor.getInt(isDefaultLoginProfileIndex) == 0);
                boolean isMainProfile = !(cursor.getInt(isMainProfileIndex) == 0);
                // Same zero test as the other flags, written as an if that overwrites the false
                // default.
                if (cursor.getInt(isSubProfileIndex) != 0) {
                    isSubProfile = true;
                }
                // Read as a long on every row, whatever the profile flags say; no link between the
                // flags and this id is enforced here.
                long parentProfileId = cursor.getLong(parentProfileIdIndex);
                String subProfileId = cursor.isNull(subProfileIdIndex) ? null : cursor.getString(subProfileIdIndex);
                String subProfileName = cursor.isNull(subProfileNameIndex) ? null : cursor.getString(subProfileNameIndex);
                boolean isDefaultSubLoginProfile = !(cursor.getInt(isDefaultSubLoginProfileIndex) == 0);
                boolean lastSubProfileLogin = !(cursor.getInt(lastSubProfileLoginIndex) == 0);
                String subProfileIcName = cursor.isNull(subProfileIcNameIndex) ? null : cursor.getString(subProfileIcNameIndex);
                // Unlike isDeletedFromServer, this deletion marker is read as text, so whatever
                // string is stored is passed on unchanged.
                String deletedFromLocal = cursor.isNull(deletedFromLocalIndex) ? null : cursor.getString(deletedFromLocalIndex);
                boolean isDeletedFromServer = !(cursor.getInt(isDeletedFromServerIndex) == 0);
                // The login and playlist type strings each go through their own parser after the
                // same converter null check as the connection type.
                String loginTypeValue = cursor.isNull(loginTypeIndex) ? null : cursor.getString(loginTypeIndex);
                this.dao.converter.getClass();
                PSLoginType parseLoginType = EnumParsersKt.parseLoginType(loginTypeValue);
                String playlistTypeValue = cursor.isNull(playlistTypeIndex) ? null : cursor.getString(playlistTypeIndex);
                this.dao.converter.getClass();
                PSPlaylistType parsePlaylistType = EnumParsersKt.parsePlaylistType(playlistTypeValue);
                String loginCode = cursor.isNull(loginCodeIndex) ? null : cursor.getString(loginCodeIndex);
                String playlistId = cursor.isNull(playlistIdIndex) ? null : cursor.getString(playlistIdIndex);
                String profileColor = cursor.isNull(profileColorIndex) ? null : cursor.getString(profileColorIndex);
                String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                String userPlaylistType = cursor.isNull(userPlaylistTypeIndex) ? null : cursor.getString(userPlaylistTypeIndex);
                String resellerCode = cursor.isNull(resellerCodeIndex) ? null : cursor.getString(resellerCodeIndex);
                // dnsId is the one int column; the DNS host strings that follow are each nullable
                // text.
                int dnsId = cursor.getInt(dnsIdIndex);
                String liveDns = cursor.isNull(liveDnsIndex) ? null : cursor.getString(liveDnsIndex);
                String epgDns = cursor.isNull(epgDnsIndex) ? null : cursor.getString(epgDnsIndex);
                String movieDns = cursor.isNull(movieDnsIndex) ? null : cursor.getString(movieDnsIndex);
                String seriesDns = cursor.isNull(seriesDnsIndex) ? null : cursor.getString(seriesDnsIndex);
                String catchupDns = cursor.isNull(catchupDnsIndex) ? null : cursor.getString(catchupDnsIndex);
                String sportGuideDns = cursor.isNull(sportGuideDnsIndex) ? null : cursor.getString(sportGuideDnsIndex);
                // Arguments are positional and many neighbours are Strings, so reordering them
                // compiles but silently fills the wrong model fields; the order follows the column
                // lookups above, 46 values in all.
                arrayList.add(new ConnectionInfoModel(uid, playlistName, parseConnectionType, online, domainUrl, epgUrl, vodUrl, username, password, epgMode, createdDate, lastLoginDate, expireDate, epgOffset, groupChannelNumbering, lastLogin, userAgent, resolveBeforeDomain, codeLoginData, codeModeToken, isDefaultLoginProfile, isMainProfile, isSubProfile, parentProfileId, subProfileId, subProfileName, isDefaultSubLoginProfile, lastSubProfileLogin, subProfileIcName, deletedFromLocal, isDeletedFromServer, parseLoginType, parsePlaylistType, loginCode, playlistId, profileColor, userId, userPlaylistType, resellerCode, dnsId, liveDns, epgDns, movieDns, seriesDns, catchupDns, sportGuideDns));
            }
            // Returned as a raw ArrayList typed as Object, the Callable's declared result.
            return arrayList;
        } finally {
            // Runs on success and on any exception; the cursor is closed first, then the query is
            // returned to Room's pool for other queries.
            cursor.close();
            this.query.release();
        }
    }
}
