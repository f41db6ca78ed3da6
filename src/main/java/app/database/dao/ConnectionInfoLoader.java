/*
 * Reads connection records: one prepared Room query runs on the connection DAO's database and each
 * row becomes a ConnectionInfoModel, collected into a list in cursor order. Column positions are
 * looked up by name once, then each row is read into locals whose order matches the model
 * constructor's parameter list. The type, loginType and playlistType texts go through static
 * parsers in EnumParsersKt after the DAO's converter field is dereferenced; other columns are
 * copied as strings, longs, an int or nonzero-int booleans. The cursor is closed and the query
 * released in finally, whatever happens in between.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import app.database.converters.EnumParsersKt;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Raw Callable whose call returns an ArrayList of ConnectionInfoModel typed as Object; a new list
 * is built on every call.
 */
public final class ConnectionInfoLoader implements Callable {
    /**
     * Supplies both the database the query runs on and the converter field dereferenced before
     * each enum parse.
     */
    public final ConnectionInfoDao dao;
    /**
     * Query held until call releases it in finally; after that it should not be run again through
     * this loader.
     */
    public final RoomSQLiteQuery statement;

    public ConnectionInfoLoader(ConnectionInfoDao connectionInfoDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = connectionInfoDao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // With the copy flag false and no cancellation signal, rows are read directly from the
        // live cursor and the read cannot be cancelled midway.
        final Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Each lookup throws IllegalArgumentException when the result has no column of that
            // name, so the query must select all of them; these positions are then reused for
            // every row.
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
            // The column is named group_channel_numbering but is read into channelNumbering, so
            // renaming either side needs care.
            int channelNumberingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_channel_numbering");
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
            // Presized from the cursor's row count; zero rows gives an empty list rather than
            // null.
            final ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Numeric columns are read without an isNull check, so SQL NULL yields a number,
                // while text columns map NULL to null.
                long uid = cursor.getLong(uidIndex);
                String playlistName = cursor.isNull(playlistNameIndex) ? null : cursor.getString(playlistNameIndex);
                String typeName = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                // Dereferences the converter field, so a null converter throws
                // NullPointerException before parsing; the type text, possibly null, reaches the
                // parser as is.
                this.dao.converter.getClass();
                PSConnectionType connectionType = EnumParsersKt.parseConnectionType(typeName);
                // Any nonzero stored integer counts as true and 0 as false; every boolean in this
                // row is read this way.
                boolean online = cursor.getInt(onlineIndex) != 0;
                String domainUrl = cursor.isNull(domainUrlIndex) ? null : cursor.getString(domainUrlIndex);
                String epgUrl = cursor.isNull(epgUrlIndex) ? null : cursor.getString(epgUrlIndex);
                String vodUrl = cursor.isNull(vodUrlIndex) ? null : cursor.getString(vodUrlIndex);
                String username = cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex);
                String password = cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex);
                String epgMode = cursor.isNull(epgModeIndex) ? null : cursor.getString(epgModeIndex);
                // The three date columns are kept as raw longs; no unit conversion happens here.
                long createdDate = cursor.getLong(createdDateIndex);
                long lastLoginDate = cursor.getLong(lastLoginDateIndex);
                long expireDate = cursor.getLong(expireDateIndex);
                // epgOffset and the channel numbering are kept as text, so any numeric reading of
                // them happens after loading.
                String epgOffset = cursor.isNull(epgOffsetIndex) ? null : cursor.getString(epgOffsetIndex);
                String channelNumbering = cursor.isNull(channelNumberingIndex) ? null : cursor.getString(channelNumberingIndex);
                boolean lastLogin = cursor.getInt(lastLoginIndex) != 0;
                String userAgent = cursor.isNull(userAgentIndex) ? null : cursor.getString(userAgentIndex);
                String resolveBeforeDomain = cursor.isNull(resolveBeforeDomainIndex) ? null : cursor.getString(resolveBeforeDomainIndex);
                String codeLoginData = cursor.isNull(codeLoginDataIndex) ? null : cursor.getString(codeLoginDataIndex);
                String codeModeToken = cursor.isNull(codeModeTokenIndex) ? null : cursor.getString(codeModeTokenIndex);
                boolean isDefaultLoginProfile = cursor.getInt(isDefaultLoginProfileIndex) != 0;
                boolean isMainProfile = cursor.getInt(isMainProfileIndex) != 0;
                boolean isSubProfile = cursor.getInt(isSubProfileIndex) != 0;
                // parentProfileId is read as a long, while subProfileId just below is text.
                long parentProfileId = cursor.getLong(parentProfileIdIndex);
                String subProfileId = cursor.isNull(subProfileIdIndex) ? null : cursor.getString(subProfileIdIndex);
                String subProfileName = cursor.isNull(subProfileNameIndex) ? null : cursor.getString(subProfileNameIndex);
                boolean isDefaultSubLoginProfile = cursor.getInt(isDefaultSubLoginProfileIndex) != 0;
                boolean lastSubProfileLogin = cursor.getInt(lastSubProfileLoginIndex) != 0;
                String subProfileIcName = cursor.isNull(subProfileIcNameIndex) ? null : cursor.getString(subProfileIcNameIndex);
                // deletedFromLocal is read as text, unlike isDeletedFromServer just below, which
                // is a nonzero-int flag.
                String deletedFromLocal = cursor.isNull(deletedFromLocalIndex) ? null : cursor.getString(deletedFromLocalIndex);
                boolean isDeletedFromServer = cursor.getInt(isDeletedFromServerIndex) != 0;
                String loginTypeName = cursor.isNull(loginTypeIndex) ? null : cursor.getString(loginTypeIndex);
                // Same dereference-then-parse step as for the connection type, here for the login
                // type; the playlist type repeats it right after.
                this.dao.converter.getClass();
                PSLoginType loginType = EnumParsersKt.parseLoginType(loginTypeName);
                String playlistTypeName = cursor.isNull(playlistTypeIndex) ? null : cursor.getString(playlistTypeIndex);
                this.dao.converter.getClass();
                PSPlaylistType playlistType = EnumParsersKt.parsePlaylistType(playlistTypeName);
                String loginCode = cursor.isNull(loginCodeIndex) ? null : cursor.getString(loginCodeIndex);
                String playlistId = cursor.isNull(playlistIdIndex) ? null : cursor.getString(playlistIdIndex);
                String profileColor = cursor.isNull(profileColorIndex) ? null : cursor.getString(profileColorIndex);
                String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                String userPlaylistType = cursor.isNull(userPlaylistTypeIndex) ? null : cursor.getString(userPlaylistTypeIndex);
                String resellerCode = cursor.isNull(resellerCodeIndex) ? null : cursor.getString(resellerCodeIndex);
                // dnsId is read with getInt while the per-service DNS columns after it are
                // nullable text.
                int dnsId = cursor.getInt(dnsIdIndex);
                String liveDns = cursor.isNull(liveDnsIndex) ? null : cursor.getString(liveDnsIndex);
                String epgDns = cursor.isNull(epgDnsIndex) ? null : cursor.getString(epgDnsIndex);
                String movieDns = cursor.isNull(movieDnsIndex) ? null : cursor.getString(movieDnsIndex);
                String seriesDns = cursor.isNull(seriesDnsIndex) ? null : cursor.getString(seriesDnsIndex);
                String catchupDns = cursor.isNull(catchupDnsIndex) ? null : cursor.getString(catchupDnsIndex);
                String sportGuideDns = cursor.isNull(sportGuideDnsIndex) ? null : cursor.getString(sportGuideDnsIndex);
                // All 46 values are passed by position, so their order must track
                // ConnectionInfoModel's constructor; swapping two adjacent String values would
                // still compile and put each into the other's field.
                arrayList.add(new ConnectionInfoModel(uid, playlistName, connectionType, online, domainUrl, epgUrl, vodUrl, username, password, epgMode, createdDate, lastLoginDate, expireDate, epgOffset, channelNumbering, lastLogin, userAgent, resolveBeforeDomain, codeLoginData, codeModeToken, isDefaultLoginProfile, isMainProfile, isSubProfile, parentProfileId, subProfileId, subProfileName, isDefaultSubLoginProfile, lastSubProfileLogin, subProfileIcName, deletedFromLocal, isDeletedFromServer, loginType, playlistType, loginCode, playlistId, profileColor, userId, userPlaylistType, resellerCode, dnsId, liveDns, epgDns, movieDns, seriesDns, catchupDns, sportGuideDns));
            }
            return arrayList;
        } finally {
            // Closing before releasing, both in finally, frees the cursor and returns the query
            // even when a lookup or parse throws.
            cursor.close();
            this.statement.release();
        }
    }
}
