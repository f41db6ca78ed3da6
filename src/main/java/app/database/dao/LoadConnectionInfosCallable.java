/*
 * Reads every row of a prepared Room query into ConnectionInfoModel objects. call first resolves
 * each column's index by name, then walks the cursor row by row, converting SQL values into Java
 * values. Text keeps NULL as null, integer flags become booleans, and three text columns become
 * enums through EnumParsersKt. The cursor and the query are released in finally whether or not
 * reading succeeds, so an instance serves a single call. The column names here must match the
 * query's result set; if one is missing, the call throws before any row is read.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.database.converters.EnumParsersKt;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LoadConnectionInfosCallable implements Callable<List<ConnectionInfoModel>> {
    /**
     * The query to run; this callable owns it from construction, and call releases it when done.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Supplies the database to query and the converter touched before each enum parse.
     */
    public final ConnectionInfoDao dao;

    public LoadConnectionInfosCallable(ConnectionInfoDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Returns a new ArrayList for each call, holding rows in cursor order; any ordering comes only
     * from the query itself.
     */
    @Override
    public final List<ConnectionInfoModel> call() {
        // Passing false and null to DBUtil.query runs the query directly, without copying the
        // cursor and without a cancellation signal.
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        ArrayList<ConnectionInfoModel> list;
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so a
            // result lacking any of these 46 names fails here, before the list exists. Looking the
            // indices up once, outside the loop, leaves only positional reads for each row.
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int playlistNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistName");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int onlineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "online");
            int domainUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "domainUrl");
            int epgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgUrl");
            int vodUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vodUrl");
            int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int passwordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "password");
            int epgModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgMode");
            int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            int lastLoginDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastLoginDate");
            int expireDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expireDate");
            int epgOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgOffset");
            int groupChannelNumberingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_channel_numbering");
            int lastLoginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastLogin");
            int userAgentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int resolveBeforeDomainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resolveBeforeDomain");
            int codeLoginDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "codeLoginData");
            int codeModeTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "codeModeToken");
            int isDefaultLoginProfileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDefaultLoginProfile");
            int isMainProfileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMainProfile");
            int isSubProfileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSubProfile");
            int parentProfileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentProfileId");
            int subProfileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileId");
            int subProfileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileName");
            int isDefaultSubLoginProfileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDefaultSubLoginProfile");
            int lastSubProfileLoginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastSubProfileLogin");
            int subProfileIcNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileIcName");
            int deletedFromLocalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedFromLocal");
            int isDeletedFromServerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDeletedFromServer");
            int loginTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loginType");
            int playlistTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistType");
            int loginCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loginCode");
            int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            int profileColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileColor");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int userPlaylistTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userPlaylistType");
            int resellerCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resellerCode");
            int dnsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dnsId");
            int liveDnsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "liveDns");
            int epgDnsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgDns");
            int movieDnsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "movieDns");
            int seriesDnsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seriesDns");
            int catchupDnsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catchupDns");
            int sportGuideDnsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sportGuideDns");
            // The list is sized to the row count up front; a query with no rows yields an empty
            // list, not null.
            list = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once,
            // starting with the first.
            while (cursor.moveToNext()) {
                // uid is read with getLong and no isNull check, like every numeric column here;
                // only text columns are null-checked.
                long uid = cursor.getLong(uidIndex);
                // Each text column is tested with isNull first, so SQL NULL reaches the model as a
                // Java null.
                String playlistName = cursor.isNull(playlistNameIndex) ? null : cursor.getString(playlistNameIndex);
                String typeValue = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                dao.converter.getClass();
                // The stored text, which may be null, is handed to parseConnectionType; that
                // function decides what a null or unknown value becomes.
                PSConnectionType connectionType = EnumParsersKt.parseConnectionType(typeValue);
                // Flags are stored as integers and read as value != 0. So 1 gives true, 0 gives
                // false, and any other nonzero value, such as 2, also gives true.
                boolean online = cursor.getInt(onlineIndex) != 0;
                String domainUrl = cursor.isNull(domainUrlIndex) ? null : cursor.getString(domainUrlIndex);
                String epgUrl = cursor.isNull(epgUrlIndex) ? null : cursor.getString(epgUrlIndex);
                String vodUrl = cursor.isNull(vodUrlIndex) ? null : cursor.getString(vodUrlIndex);
                String username = cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex);
                String password = cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex);
                String epgMode = cursor.isNull(epgModeIndex) ? null : cursor.getString(epgModeIndex);
                // The three date columns are read as raw longs and passed on without conversion.
                long createdDate = cursor.getLong(createdDateIndex);
                long lastLoginDate = cursor.getLong(lastLoginDateIndex);
                long expireDate = cursor.getLong(expireDateIndex);
                String epgOffset = cursor.isNull(epgOffsetIndex) ? null : cursor.getString(epgOffsetIndex);
                String groupChannelNumbering = cursor.isNull(groupChannelNumberingIndex) ? null : cursor.getString(groupChannelNumberingIndex);
                boolean lastLogin = cursor.getInt(lastLoginIndex) != 0;
                String userAgent = cursor.isNull(userAgentIndex) ? null : cursor.getString(userAgentIndex);
                String resolveBeforeDomain = cursor.isNull(resolveBeforeDomainIndex) ? null : cursor.getString(resolveBeforeDomainIndex);
                String codeLoginData = cursor.isNull(codeLoginDataIndex) ? null : cursor.getString(codeLoginDataIndex);
                String codeModeToken = cursor.isNull(codeModeTokenIndex) ? null : cursor.getString(codeModeTokenIndex);
                boolean isDefaultLoginProfile = cursor.getInt(isDefaultLoginProfileIndex) != 0;
                boolean isMainProfile = cursor.getInt(isMainProfileIndex) != 0;
                boolean isSubProfile = cursor.getInt(isSubProfileIndex) != 0;
                long parentProfileId = cursor.getLong(parentProfileIdIndex);
                String subProfileId = cursor.isNull(subProfileIdIndex) ? null : cursor.getString(subProfileIdIndex);
                String subProfileName = cursor.isNull(subProfileNameIndex) ? null : cursor.getString(subProfileNameIndex);
                boolean isDefaultSubLoginProfile = cursor.getInt(isDefaultSubLoginProfileIndex) != 0;
                boolean lastSubProfileLogin = cursor.getInt(lastSubProfileLoginIndex) != 0;
                String subProfileIcName = cursor.isNull(subProfileIcNameIndex) ? null : cursor.getString(subProfileIcNameIndex);
                // deletedFromLocal is a text column and goes to the model as a String, while
                // isDeletedFromServer next to it is an integer flag read as a boolean.
                String deletedFromLocal = cursor.isNull(deletedFromLocalIndex) ? null : cursor.getString(deletedFromLocalIndex);
                boolean isDeletedFromServer = cursor.getInt(isDeletedFromServerIndex) != 0;
                String loginTypeValue = cursor.isNull(loginTypeIndex) ? null : cursor.getString(loginTypeIndex);
                dao.converter.getClass();
                // Like the connection type, the login type and the playlist type are parsed from
                // text, each by its own EnumParsersKt function.
                PSLoginType loginType = EnumParsersKt.parseLoginType(loginTypeValue);
                String playlistTypeValue = cursor.isNull(playlistTypeIndex) ? null : cursor.getString(playlistTypeIndex);
                dao.converter.getClass();
                PSPlaylistType playlistType = EnumParsersKt.parsePlaylistType(playlistTypeValue);
                String loginCode = cursor.isNull(loginCodeIndex) ? null : cursor.getString(loginCodeIndex);
                String playlistId = cursor.isNull(playlistIdIndex) ? null : cursor.getString(playlistIdIndex);
                String profileColor = cursor.isNull(profileColorIndex) ? null : cursor.getString(profileColorIndex);
                String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                String userPlaylistType = cursor.isNull(userPlaylistTypeIndex) ? null : cursor.getString(userPlaylistTypeIndex);
                String resellerCode = cursor.isNull(resellerCodeIndex) ? null : cursor.getString(resellerCodeIndex);
                // dnsId is read as an int, unlike uid and the date columns, which are read as
                // longs.
                int dnsId = cursor.getInt(dnsIdIndex);
                String liveDns = cursor.isNull(liveDnsIndex) ? null : cursor.getString(liveDnsIndex);
                String epgDns = cursor.isNull(epgDnsIndex) ? null : cursor.getString(epgDnsIndex);
                String movieDns = cursor.isNull(movieDnsIndex) ? null : cursor.getString(movieDnsIndex);
                String seriesDns = cursor.isNull(seriesDnsIndex) ? null : cursor.getString(seriesDnsIndex);
                String catchupDns = cursor.isNull(catchupDnsIndex) ? null : cursor.getString(catchupDnsIndex);
                String sportGuideDns = cursor.isNull(sportGuideDnsIndex) ? null : cursor.getString(sportGuideDnsIndex);
                // The constructor takes all 46 values by position, in the same order the columns
                // were looked up. Adding or moving a column means changing the index lookup, the
                // read and this argument list together. For example, sportGuideDns is both the
                // last index resolved and the last argument.
                ConnectionInfoModel connectionInfoModel = new ConnectionInfoModel(uid, playlistName, connectionType, online,
                        domainUrl, epgUrl, vodUrl, username, password, epgMode, createdDate, lastLoginDate, expireDate,
                        epgOffset, groupChannelNumbering, lastLogin, userAgent, resolveBeforeDomain, codeLoginData,
                        codeModeToken, isDefaultLoginProfile, isMainProfile, isSubProfile, parentProfileId, subProfileId,
                        subProfileName, isDefaultSubLoginProfile, lastSubProfileLogin, subProfileIcName, deletedFromLocal,
                        isDeletedFromServer, loginType, playlistType, loginCode, playlistId, profileColor, userId,
                        userPlaylistType, resellerCode, dnsId, liveDns, epgDns, movieDns, seriesDns, catchupDns,
                        sportGuideDns);
                list.add(connectionInfoModel);
            }
        } finally {
            cursor.close();
            this.statement.release();
        }
        // list is returned after finally; it is always assigned when this line is reached, because
        // any failure in the try propagates instead.
        return list;
    }
}
