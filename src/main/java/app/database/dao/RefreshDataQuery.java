/*
 * Fetches a single refresh record and returns it as a RefreshDataModel, or null when the query
 * finds no row. Only the first row is read, and the stream type text is converted by
 * parseStreamType. The cursor and the query are released in finally.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.database.converters.EnumParsersKt;

public final class RefreshDataQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final RefreshDataRepository dao;

    public RefreshDataQuery(RefreshDataRepository refreshDataRepository, RoomSQLiteQuery roomSqlQuery) {
        this.dao = refreshDataRepository;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        RefreshDataModel refreshDataModel;

        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int streamTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            int updatedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
            int countColumn = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            if (cursor.moveToFirst()) {
                // count keeps SQL NULL as a null Integer, so an unknown count stays distinct from
                // a stored 0; the other numeric columns read NULL as 0.
                refreshDataModel = new RefreshDataModel(cursor.getLong(uidColumn), cursor.getLong(connectionIdColumn), EnumParsersKt.parseStreamType(cursor.isNull(streamTypeColumn) ? null : cursor.getString(streamTypeColumn)), cursor.getLong(createdAtColumn), cursor.getLong(updatedAtColumn), cursor.isNull(countColumn) ? null : Integer.valueOf(cursor.getInt(countColumn)));
            } else {
                // No row: the caller gets null rather than an empty model.
                refreshDataModel = null;
            }
            return refreshDataModel;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
