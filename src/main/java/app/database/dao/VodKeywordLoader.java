/*
 * Runs a prepared query through a VodDaoImpl's database and maps each row to a VodKeywordFts built
 * from connection id, stream id, keyword id and keyword name. The rows are returned as a list in
 * cursor order. The cursor is closed and the query released in finally, so each instance serves
 * one call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodKeywordFts;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class VodKeywordLoader implements Callable {
    public final VodDaoImpl dao;

    public final RoomSQLiteQuery query;

    public VodKeywordLoader(VodDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // The query must return all four named columns; otherwise getColumnIndexOrThrow fails
            // before any row is read.
            int indexConnectionId = CursorUtil.getColumnIndexOrThrow(cursor,
                    "connectionId");
            int indexStreamId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
            int indexKeywordId = CursorUtil.getColumnIndexOrThrow(cursor, "keywordId");
            int indexKeywordName = CursorUtil.getColumnIndexOrThrow(cursor,
                    "keywordName");
            // Sized to the row count; an empty result returns this empty list, not null.
            List<VodKeywordFts> result = new ArrayList<VodKeywordFts>(cursor.getCount());
            while (cursor.moveToNext()) {
                final VodKeywordFts item;
                final long tmpConnectionId;
                // connectionId is a primitive long with no null check; the other three values are
                // nullable text.
                tmpConnectionId = cursor.getLong(indexConnectionId);
                final String tmpStreamId;
                if (cursor.isNull(indexStreamId)) {
                    tmpStreamId = null;
                } else {
                    tmpStreamId = cursor.getString(indexStreamId);
                }
                final String tmpKeywordId;
                if (cursor.isNull(indexKeywordId)) {
                    tmpKeywordId = null;
                } else {
                    tmpKeywordId = cursor.getString(indexKeywordId);
                }
                final String tmpKeywordName;
                if (cursor.isNull(indexKeywordName)) {
                    tmpKeywordName = null;
                } else {
                    tmpKeywordName = cursor.getString(indexKeywordName);
                }
                // Arguments are positional and must follow the VodKeywordFts constructor order.
                item = new VodKeywordFts(tmpConnectionId, tmpStreamId, tmpKeywordId, tmpKeywordName);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            // Returns the query to Room's shared pool, so it must not be reused after call.
            query.release();
        }
    }
}
