/*
 * Runs a Room query on the owner's database and turns the first row of the result into a
 * ConnectionInfoModel, returning null when the cursor is empty. Column positions are looked up by
 * name before any row is read. Text columns are null-checked, integer flags become booleans, and
 * three enum columns are parsed through EnumParsersKt. The cursor is closed and the query released
 * in a finally block, so the query must not be used again once call returns.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import java.util.concurrent.Callable;

import app.database.converters.EnumParsersKt;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public final class ConnectionInfoQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final ConnectionInfoDao owner;

    public ConnectionInfoQuery(ConnectionInfoDao connectionInfoDao, RoomSQLiteQuery roomSqlQuery) {
        this.owner = connectionInfoDao;
        this.query = roomSqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // No cancellation signal is passed, and every exit below goes through the finally block
        // that closes this cursor.
        Cursor cursor = DBUtil.query(this.owner.database, this.query, false, null);
        try {
            // Stays null unless a first row exists, which is exactly what the caller receives for
            // an empty result.
            ConnectionInfoModel connectionInfoModel = null;
            // getColumnIndexOrThrow throws when a named column is absent from the result. A query
            // that does not select every one of these columns therefore fails here, before any row
            // is read, rather than reading a wrong index later.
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
            // moveToFirst returns false for an empty cursor, which leaves the model null. When
            // several rows match, only the first is mapped and the rest are ignored.
            if (cursor.moveToFirst()) {
                // Numeric columns such as uid are read with no null check, so they always yield a
                // primitive value.
                long uid = cursor.getLong(uidColumn);
                // Each text column is tested with isNull first, so a SQL NULL reaches the model as
                // a Java null.
                String playlistName = cursor.isNull(playlistNameColumn) ? null : cursor.getString(playlistNameColumn);
                String typeValue = cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn);
                // The getClass result is discarded and the call serves only as a dereference: it
                // throws NullPointerException if the owner's converter is null. The parsing itself
                // is the static EnumParsersKt.parseConnectionType.
                this.owner.converter.getClass();
                // The raw text, which may be null, goes straight to the parser; how null or
                // unknown values map is decided inside EnumParsersKt.
                PSConnectionType connectionType = EnumParsersKt.parseConnectionType(typeValue);
                // Flags are stored as integers and any non-zero value reads as true, so 1 and 2
                // both give true and 0 gives false.
                boolean online = cursor.getInt(onlineColumn) != 0;
                String domainUrl = cursor.isNull(domainUrlColumn) ? null : cursor.getString(domainUrlColumn);
                String epgUrl = cursor.isNull(epgUrlColumn) ? null : cursor.getString(epgUrlColumn);
                String vodUrl = cursor.isNull(vodUrlColumn) ? null : cursor.getString(vodUrlColumn);
                String username = cursor.isNull(usernameColumn) ? null : cursor.getString(usernameColumn);
                String password = cursor.isNull(passwordColumn) ? null : cursor.getString(passwordColumn);
                String epgMode = cursor.isNull(epgModeColumn) ? null : cursor.getString(epgModeColumn);
                // The three date columns come back as raw long values, with no conversion applied
                // here.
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
                // parentProfileId is read as a long, while subProfileId below is nullable text, so
                // the two ids use different column types.
                long parentProfileId = cursor.getLong(parentProfileIdColumn);
                String subProfileId = cursor.isNull(subProfileIdColumn) ? null : cursor.getString(subProfileIdColumn);
                String subProfileName = cursor.isNull(subProfileNameColumn) ? null : cursor.getString(subProfileNameColumn);
                boolean isDefaultSubLoginProfile = cursor.getInt(isDefaultSubLoginProfileColumn) != 0;
                boolean lastSubProfileLogin = cursor.getInt(lastSubProfileLoginColumn) != 0;
                String subProfileIcName = cursor.isNull(subProfileIcNameColumn) ? null : cursor.getString(subProfileIcNameColumn);
                // deletedFromLocal is read as nullable text, whereas isDeletedFromServer just
                // below is an integer flag turned into a boolean.
                String deletedFromLocal = cursor.isNull(deletedFromLocalColumn) ? null : cursor.getString(deletedFromLocalColumn);
                boolean isDeletedFromServer = cursor.getInt(isDeletedFromServerColumn) != 0;
                String loginTypeValue = cursor.isNull(loginTypeColumn) ? null : cursor.getString(loginTypeColumn);
                this.owner.converter.getClass();
                // Uses the same converter dereference and static parse as the connection type,
                // here for the login type.
                PSLoginType loginType = EnumParsersKt.parseLoginType(loginTypeValue);
                String playlistTypeValue = cursor.isNull(playlistTypeColumn) ? null : cursor.getString(playlistTypeColumn);
                this.owner.converter.getClass();
                // The third and last enum column, parsed the same way.
                PSPlaylistType playlistType = EnumParsersKt.parsePlaylistType(playlistTypeValue);
                String loginCode = cursor.isNull(loginCodeColumn) ? null : cursor.getString(loginCodeColumn);
                String playlistId = cursor.isNull(playlistIdColumn) ? null : cursor.getString(playlistIdColumn);
                String profileColor = cursor.isNull(profileColorColumn) ? null : cursor.getString(profileColorColumn);
                String userId = cursor.isNull(userIdColumn) ? null : cursor.getString(userIdColumn);
                String userPlaylistType = cursor.isNull(userPlaylistTypeColumn) ? null : cursor.getString(userPlaylistTypeColumn);
                String resellerCode = cursor.isNull(resellerCodeColumn) ? null : cursor.getString(resellerCodeColumn);
                // dnsId is read with getInt rather than getLong, unlike the id columns above.
                int dnsId = cursor.getInt(dnsIdColumn);
                String liveDns = cursor.isNull(liveDnsColumn) ? null : cursor.getString(liveDnsColumn);
                String epgDns = cursor.isNull(epgDnsColumn) ? null : cursor.getString(epgDnsColumn);
                String movieDns = cursor.isNull(movieDnsColumn) ? null : cursor.getString(movieDnsColumn);
                String seriesDns = cursor.isNull(seriesDnsColumn) ? null : cursor.getString(seriesDnsColumn);
                String catchupDns = cursor.isNull(catchupDnsColumn) ? null : cursor.getString(catchupDnsColumn);
                String sportGuideDns = cursor.isNull(sportGuideDnsColumn) ? null : cursor.getString(sportGuideDnsColumn);
                // Arguments go to the constructor positionally, in the same order as the column
                // lookups. Adding a column means changing the lookup, the read and this call
                // together.
                connectionInfoModel = new ConnectionInfoModel(uid, playlistName, connectionType, online, domainUrl, epgUrl,
                        vodUrl, username, password, epgMode, createdDate, lastLoginDate, expireDate, epgOffset,
                        groupChannelNumbering, lastLogin, userAgent, resolveBeforeDomain, codeLoginData, codeModeToken,
                        isDefaultLoginProfile, isMainProfile, isSubProfile, parentProfileId, subProfileId, subProfileName,
                        isDefaultSubLoginProfile, lastSubProfileLogin, subProfileIcName, deletedFromLocal,
                        isDeletedFromServer, loginType, playlistType, loginCode, playlistId, profileColor, userId,
                        userPlaylistType, resellerCode, dnsId, liveDns, epgDns, movieDns, seriesDns, catchupDns,
                        sportGuideDns);
            }
            // Returns the model or null; an empty result is signalled by null, not by an
            // exception.
            return connectionInfoModel;
        } finally {
            // The cursor is closed first and the query released second, and both happen even when
            // a read or a parse throws.
            cursor.close();
            this.query.release();
        }
    }
}
