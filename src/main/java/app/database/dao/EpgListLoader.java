/*
 * Runs a prepared Room query on the EPG DAO's database and maps every result row into an EPGModel,
 * returning them in cursor order. Columns are looked up by name once before iteration, and the
 * cursor and query are released in a finally block whether mapping succeeds or throws.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class EpgListLoader implements Callable<List<EPGModel>> {
    public final EpgDao dao;
    public final RoomSQLiteQuery query;

    public EpgListLoader(EpgDao epgDao, RoomSQLiteQuery roomSqlQuery) {
        this.dao = epgDao;
        this.query = roomSqlQuery;
    }

    @Override
    public final List<EPGModel> call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int epgChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
            int programmeTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programme_title");
            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
            int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
            // The capacity comes from the row count; an empty result yields an empty list, never
            // null.
            List<EPGModel> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(uidIndex);
                long connectionId = cursor.getLong(connectionIdIndex);
                // Channel id and title may be null, but start and end times are read as primitive
                // longs, so a NULL time reads as 0.
                String epgChannelId = cursor.isNull(epgChannelIdIndex) ? null : cursor.getString(epgChannelIdIndex);
                String programmeTitle = cursor.isNull(programmeTitleIndex) ? null : cursor.getString(programmeTitleIndex);
                arrayList.add(new EPGModel(uid, connectionId, epgChannelId, programmeTitle, cursor.getLong(startTimeIndex), cursor.getLong(endTimeIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
