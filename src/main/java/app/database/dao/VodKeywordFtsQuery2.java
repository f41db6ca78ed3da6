/*
 * Runs a Room query and turns at most its first row into a VodKeywordFts, reading connectionId,
 * stream_id, keywordId and keywordName by column name. Returns null when the query yields no rows,
 * and ignores any further rows.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodKeywordFts;

import java.util.concurrent.Callable;

public final class VodKeywordFtsQuery2 implements Callable {
    public final androidx.room.RoomSQLiteQuery statement;

    public final VodDaoImpl dao;

    public VodKeywordFtsQuery2(VodDaoImpl vodDaoImpl, androidx.room.RoomSQLiteQuery roomSqlQuery) {
        this.dao = vodDaoImpl;
        this.statement = roomSqlQuery;
    }

    @Override
    public final Object call() {
        Cursor query = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // A result missing any of these four columns throws IllegalArgumentException before a
            // row is read.
            int connectionIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "connectionId");
            int streamIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "stream_id");
            int keywordIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "keywordId");
            int keywordNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "keywordName");
            VodKeywordFts vodKeywordFts = null;
            // Text fields map SQL NULL to Java null; connectionId is read as a long without a NULL
            // check.
            if (query.moveToFirst()) {
                vodKeywordFts = new VodKeywordFts(query.getLong(connectionIdIndex), query.isNull(streamIdIndex) ? null : query.getString(streamIdIndex), query.isNull(keywordIdIndex) ? null : query.getString(keywordIdIndex), query.isNull(keywordNameIndex) ? null : query.getString(keywordNameIndex));
            }
            return vodKeywordFts;
        } finally {
            query.close();
            // Cleanup runs on every path, including the empty-result return of null.
            this.statement.release();
        }
    }
}
