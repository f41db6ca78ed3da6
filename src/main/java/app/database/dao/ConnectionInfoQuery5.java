/*
 * Runs one prepared Room query on the connection DAO's database and turns the first row of its
 * result into a ConnectionInfoModel, or returns null when the result has no rows. The caller
 * builds and binds the RoomSQLiteQuery and hands it over with the DAO. call() looks up all 46
 * column indexes by name, reads the row into locals, and converts three text columns to enums
 * through EnumParsersKt. It then passes every value to the model constructor by position. The
 * statement is released in the finally block, so each instance serves a single call.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import java.util.concurrent.Callable;

import app.database.converters.EnumParsersKt;

/**
 * Implementing the raw Callable makes call() return Object, so callers cast the result to
 * ConnectionInfoModel, which is null for an empty result.
 */
public final class ConnectionInfoQuery5 implements Callable {
    /**
     * Only its __db field is used, as the database the query runs against; the DAO itself is never
     * changed here.
     */
    public final ConnectionInfoDao connectionInfoDao;
    /**
     * Owned by this callable once constructed: call() releases it when done, so it must not be
     * reused or released elsewhere.
     */
    public final RoomSQLiteQuery statement;

    public ConnectionInfoQuery5(ConnectionInfoDao connectionInfoImpl, RoomSQLiteQuery roomSqlQuery) {
        this.connectionInfoDao = connectionInfoImpl;
        this.statement = roomSqlQuery;
    }

    @Override
    public final Object call() {
        ConnectionInfoDao connectionInfoImpl = this.connectionInfoDao;
        // Stays null unless the cursor has a first row, which makes null the answer for an empty
        // result.
        ConnectionInfoModel connectionInfoModel = null;
        // The false flag asks DBUtil not to copy the cursor, and the null passes no cancellation
        // signal.
        Cursor query = DBUtil.query(connectionInfoImpl.__db, this.statement, false, null);
        try {
            // Every index is looked up before moveToFirst, so a column missing from the result
            // throws IllegalArgumentException even when no row comes back; the finally block still
            // closes the cursor.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "playlistName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "online");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "domainUrl");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "epgUrl");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "vodUrl");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "username");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "password");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "epgMode");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "createdDate");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "lastLoginDate");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "expireDate");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "epgOffset");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "group_channel_numbering");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "lastLogin");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "userAgent");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "resolveBeforeDomain");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "codeLoginData");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "codeModeToken");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "isDefaultLoginProfile");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "isMainProfile");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "isSubProfile");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "parentProfileId");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "subProfileId");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "subProfileName");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "isDefaultSubLoginProfile");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "lastSubProfileLogin");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "subProfileIcName");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "deletedFromLocal");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "isDeletedFromServer");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "loginType");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "playlistType");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "loginCode");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "playlistId");
            int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "profileColor");
            int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query, "userId");
            int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query, "userPlaylistType");
            int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query, "resellerCode");
            int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query, "dnsId");
            int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query, "liveDns");
            int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query, "epgDns");
            int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(query, "movieDns");
            int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(query, "seriesDns");
            int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(query, "catchupDns");
            int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(query, "sportGuideDns");
            // Only the first row is read; any further rows the query returns are ignored.
            if (query.moveToFirst()) {
                // Numeric columns such as uid, the three dates and parentProfileId are read
                // without an isNull check, so whatever the cursor gives for a NULL goes into the
                // model as is; text columns instead map NULL to null.
                long j = query.getLong(columnIndexOrThrow);
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                // The type text, possibly null, goes straight to parseConnectionType; how null or
                // unknown text maps to an enum is left to that parser.
                PSConnectionType pSConnectionType = EnumParsersKt.parseConnectionType(string2);
                // Flags are stored as integers: any nonzero value, for example 1 or 2, becomes
                // true and only 0 becomes false.
                boolean z = query.getInt(columnIndexOrThrow4) != 0;
                String string3 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String string4 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                String string5 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                String string6 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                String string7 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                String string8 = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                // createdDate, lastLoginDate and expireDate are passed on as raw longs with no
                // conversion.
                long j2 = query.getLong(columnIndexOrThrow11);
                long j3 = query.getLong(columnIndexOrThrow12);
                long j4 = query.getLong(columnIndexOrThrow13);
                String string9 = query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14);
                String string10 = query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15);
                boolean z2 = query.getInt(columnIndexOrThrow16) != 0;
                String string11 = query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17);
                String string12 = query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18);
                String string13 = query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19);
                String string14 = query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20);
                boolean z3 = query.getInt(columnIndexOrThrow21) != 0;
                boolean z4 = query.getInt(columnIndexOrThrow22) != 0;
                boolean z5 = query.getInt(columnIndexOrThrow23) != 0;
                long j5 = query.getLong(columnIndexOrThrow24);
                String string15 = query.isNull(columnIndexOrThrow25) ? null : query.getString(columnIndexOrThrow25);
                String string16 = query.isNull(columnIndexOrThrow26) ? null : query.getString(columnIndexOrThrow26);
                boolean z6 = query.getInt(columnIndexOrThrow27) != 0;
                boolean z7 = query.getInt(columnIndexOrThrow28) != 0;
                String string17 = query.isNull(columnIndexOrThrow29) ? null : query.getString(columnIndexOrThrow29);
                // deletedFromLocal is read as nullable text, while isDeletedFromServer on the next
                // line is read as a zero/nonzero flag.
                String string18 = query.isNull(columnIndexOrThrow30) ? null : query.getString(columnIndexOrThrow30);
                boolean z8 = query.getInt(columnIndexOrThrow31) != 0;
                String string19 = query.isNull(columnIndexOrThrow32) ? null : query.getString(columnIndexOrThrow32);
                // loginType and playlistType go through parseLoginType and parsePlaylistType in
                // the same way as type above.
                PSLoginType pSLoginType = EnumParsersKt.parseLoginType(string19);
                String string20 = query.isNull(columnIndexOrThrow33) ? null : query.getString(columnIndexOrThrow33);
                PSPlaylistType pSPlaylistType = EnumParsersKt.parsePlaylistType(string20);
                String string21 = query.isNull(columnIndexOrThrow34) ? null : query.getString(columnIndexOrThrow34);
                String string22 = query.isNull(columnIndexOrThrow35) ? null : query.getString(columnIndexOrThrow35);
                String string23 = query.isNull(columnIndexOrThrow36) ? null : query.getString(columnIndexOrThrow36);
                String string24 = query.isNull(columnIndexOrThrow37) ? null : query.getString(columnIndexOrThrow37);
                String string25 = query.isNull(columnIndexOrThrow38) ? null : query.getString(columnIndexOrThrow38);
                String string26 = query.isNull(columnIndexOrThrow39) ? null : query.getString(columnIndexOrThrow39);
                // Arguments must follow the model constructor's parameter order, so a new column
                // needs both an index lookup above and a value at the matching position here.
                // dnsId is read as an int, and the last six DNS columns are read inline, left to
                // right, with NULL mapped to null.
                connectionInfoModel = new ConnectionInfoModel(j, string, pSConnectionType, z, string3, string4, string5, string6, string7, string8, j2, j3, j4, string9, string10, z2, string11, string12, string13, string14, z3, z4, z5, j5, string15, string16, z6, z7, string17, string18, z8, pSLoginType, pSPlaylistType, string21, string22, string23, string24, string25, string26, query.getInt(columnIndexOrThrow40), query.isNull(columnIndexOrThrow41) ? null : query.getString(columnIndexOrThrow41), query.isNull(columnIndexOrThrow42) ? null : query.getString(columnIndexOrThrow42), query.isNull(columnIndexOrThrow43) ? null : query.getString(columnIndexOrThrow43), query.isNull(columnIndexOrThrow44) ? null : query.getString(columnIndexOrThrow44), query.isNull(columnIndexOrThrow45) ? null : query.getString(columnIndexOrThrow45), query.isNull(columnIndexOrThrow46) ? null : query.getString(columnIndexOrThrow46));
            }
            // Returned inside try, so the finally block runs after the model is built, closing the
            // cursor and then releasing the statement.
            return connectionInfoModel;
        } finally {
            // Closing the cursor first frees its data. release then returns the query object to
            // Room's shared pool, after which its bindings may be overwritten by another query.
            query.close();
            this.statement.release();
        }
    }
}
