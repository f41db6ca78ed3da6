/*
 * Reads at most one stored connection profile through a Room query and turns it into a
 * ConnectionInfoModel, or returns null when the query yields no rows. The owning ConnectionInfoDao
 * supplies the database and a converter. The caller supplies the prepared RoomSQLiteQuery and then
 * runs call(). Every column index is resolved by name before any row is read. The first row is
 * then copied field by field, with the three enum columns passed through parsers. The cursor is
 * closed and the query released in a finally block on every path, including exceptions.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import java.util.concurrent.Callable;

import app.database.converters.EnumParsersKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * The class implements the raw Callable, so call() returns Object and callers must cast the result
 * to ConnectionInfoModel themselves.
 */
@SuppressWarnings("unchecked")
public final class ConnectionInfoFetcher implements Callable {
    /**
     * This is the prepared query whose first result row becomes the model. call() releases it back
     * to Room's query pool, so one instance serves a single call.
     */
    public final RoomSQLiteQuery query;
    /**
     * This is the owning DAO. call() queries its database and dereferences its converter before
     * each of the three enum parses.
     */
    public final ConnectionInfoDao dao;

    /**
     * Both references are stored without checks. A null dao only shows up as a
     * NullPointerException once call() runs.
     */
    public ConnectionInfoFetcher(ConnectionInfoDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // With maybeCopy false and no cancellation signal, the cursor is read as returned and the
        // query cannot be cancelled partway.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Columns are looked up by name, so the SELECT may list them in any order. A column
            // missing from the result throws here, before any row is read, and the finally block
            // still closes the cursor and releases the query.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "playlistName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "online");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "domainUrl");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "epgUrl");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "vodUrl");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "password");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "epgMode");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "lastLoginDate");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "expireDate");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "epgOffset");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "group_channel_numbering");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "lastLogin");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "resolveBeforeDomain");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "codeLoginData");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "codeModeToken");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "isDefaultLoginProfile");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "isMainProfile");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "isSubProfile");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "parentProfileId");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileId");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileName");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor, "isDefaultSubLoginProfile");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor, "lastSubProfileLogin");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileIcName");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor, "deletedFromLocal");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursor, "isDeletedFromServer");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursor, "loginType");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(cursor, "playlistType");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(cursor, "loginCode");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(cursor, "profileColor");
            int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(cursor, "userPlaylistType");
            int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(cursor, "resellerCode");
            int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(cursor, "dnsId");
            int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(cursor, "liveDns");
            int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(cursor, "epgDns");
            int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(cursor, "movieDns");
            int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(cursor, "seriesDns");
            int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(cursor, "catchupDns");
            int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(cursor, "sportGuideDns");
            // This stays null when the query yields no rows, so null is the result callers see for
            // an empty query.
            ConnectionInfoModel item = null;

            // Only the first row is read. Any further rows the query returns are ignored.
            if (cursor.moveToFirst()) {
                // Despite its name, this local holds the uid column, and it is the first
                // constructor argument.
                long connectionId = cursor.getLong(columnIndexOrThrow);
                // Each text column is tested with isNull first, so SQL NULL is passed on as Java
                // null.
                String string = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String string2 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                // getClass() only dereferences the converter, so a null converter throws
                // NullPointerException here even though the parser below is a static call. The
                // same step precedes each enum parse.
                this.dao.converter.getClass();
                // The stored type text, which may be null, is handed to the shared parser to
                // become a PSConnectionType.
                PSConnectionType parsePSConnectionType = EnumParsersKt.parseConnectionType(string2);
                // Flags are stored as integers. Any non-zero value, such as 1 or -1, reads as
                // true, and only 0 reads as false.
                boolean z = cursor.getInt(columnIndexOrThrow4) != 0;
                String string3 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                String string4 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                String string5 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                String string6 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                String string7 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                String string8 = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                // The three date columns are read as raw long values, with no conversion to a date
                // type.
                long j = cursor.getLong(columnIndexOrThrow11);
                long j2 = cursor.getLong(columnIndexOrThrow12);
                long j3 = cursor.getLong(columnIndexOrThrow13);
                String string9 = cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14);
                String string10 = cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15);
                boolean z2 = cursor.getInt(columnIndexOrThrow16) != 0;
                String string11 = cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17);
                String string12 = cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18);
                String string13 = cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19);
                String string14 = cursor.isNull(columnIndexOrThrow20) ? null : cursor.getString(columnIndexOrThrow20);
                boolean z3 = cursor.getInt(columnIndexOrThrow21) != 0;
                boolean z4 = cursor.getInt(columnIndexOrThrow22) != 0;
                boolean z5 = cursor.getInt(columnIndexOrThrow23) != 0;
                // parentProfileId is read as a long, while subProfileId on the next line is read
                // as text.
                long j4 = cursor.getLong(columnIndexOrThrow24);
                String string15 = cursor.isNull(columnIndexOrThrow25) ? null : cursor.getString(columnIndexOrThrow25);
                String string16 = cursor.isNull(columnIndexOrThrow26) ? null : cursor.getString(columnIndexOrThrow26);
                boolean z6 = cursor.getInt(columnIndexOrThrow27) != 0;
                boolean z7 = cursor.getInt(columnIndexOrThrow28) != 0;
                String string17 = cursor.isNull(columnIndexOrThrow29) ? null : cursor.getString(columnIndexOrThrow29);
                String string18 = cursor.isNull(columnIndexOrThrow30) ? null : cursor.getString(columnIndexOrThrow30);
                boolean z8 = cursor.getInt(columnIndexOrThrow31) != 0;
                String string19 = cursor.isNull(columnIndexOrThrow32) ? null : cursor.getString(columnIndexOrThrow32);
                this.dao.converter.getClass();
                // Login type text goes through its own parser, after the same converter
                // dereference as above.
                PSLoginType parsePSLoginType = EnumParsersKt.parseLoginType(string19);
                String string20 = cursor.isNull(columnIndexOrThrow33) ? null : cursor.getString(columnIndexOrThrow33);
                this.dao.converter.getClass();
                // Playlist type is parsed the same way. Only these three columns pass through
                // EnumParsersKt, and every other column goes to the model as read.
                PSPlaylistType parsePSPlaylistType = EnumParsersKt.parsePlaylistType(string20);
                String string21 = cursor.isNull(columnIndexOrThrow34) ? null : cursor.getString(columnIndexOrThrow34);
                String string22 = cursor.isNull(columnIndexOrThrow35) ? null : cursor.getString(columnIndexOrThrow35);
                String string23 = cursor.isNull(columnIndexOrThrow36) ? null : cursor.getString(columnIndexOrThrow36);
                String string24 = cursor.isNull(columnIndexOrThrow37) ? null : cursor.getString(columnIndexOrThrow37);
                String string25 = cursor.isNull(columnIndexOrThrow38) ? null : cursor.getString(columnIndexOrThrow38);
                String string26 = cursor.isNull(columnIndexOrThrow39) ? null : cursor.getString(columnIndexOrThrow39);
                // dnsId is the only plain int column. The six DNS text columns that follow use the
                // same null check as the other strings.
                int i = cursor.getInt(columnIndexOrThrow40);
                String string27 = cursor.isNull(columnIndexOrThrow41) ? null : cursor.getString(columnIndexOrThrow41);
                String string28 = cursor.isNull(columnIndexOrThrow42) ? null : cursor.getString(columnIndexOrThrow42);
                String string29 = cursor.isNull(columnIndexOrThrow43) ? null : cursor.getString(columnIndexOrThrow43);
                String string30 = cursor.isNull(columnIndexOrThrow44) ? null : cursor.getString(columnIndexOrThrow44);
                String string31 = cursor.isNull(columnIndexOrThrow45) ? null : cursor.getString(columnIndexOrThrow45);

                String string32;
                if (cursor.isNull(columnIndexOrThrow46)) {
                    string32 = null;
                } else {
                    string32 = cursor.getString(columnIndexOrThrow46);
                }

                // Arguments are positional and follow the column lookup order exactly, with the
                // three parsed enums in place of their raw strings. Many neighbouring parameters
                // share a type, so adding or moving a column means changing the lookup list and
                // this call in step, or values land silently in the wrong fields.
                item = new ConnectionInfoModel(connectionId, string, parsePSConnectionType, z, string3, string4, string5, string6, string7, string8, j, j2, j3, string9, string10, z2, string11, string12, string13, string14, z3, z4, z5, j4, string15, string16, z6, z7, string17, string18, z8, parsePSLoginType, parsePSPlaylistType, string21, string22, string23, string24, string25, string26, i, string27, string28, string29, string30, string31, string32);
            }

            // This is either the single model or null, and callers must handle null for an empty
            // result.
            return item;
        } finally {
            // This runs on every exit, including a missing-column exception or a failing parser.
            // Releasing hands the query back to Room's shared pool, so nothing may use it
            // afterwards.
            cursor.close();
            this.query.release();
        }
    }
}
